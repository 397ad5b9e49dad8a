package campaigndata;

/** A campaign of a collection, by id and title. */
public final class CampaignDetails {
    public final String id;
    public final String title;

    public CampaignDetails(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
