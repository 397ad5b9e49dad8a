package campaigndata;

/** A sponsored campaign's screen as the server describes it: sponsor, texts, colours and how many issues are left. */
public final class CampaignConfig {
    public static final int STATUS_ACTIVE = 40;

    public Sponsor sponsor = new Sponsor();
    public String title;
    public String subtitle;
    public String imageUrl;
    public String backgroundColor;
    public String buttonColor;
    public int textColor;
    public int status;
    public int issuesLeft;

    public static final class Sponsor {
        public String id;
    }
}
