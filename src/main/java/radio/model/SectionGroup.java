package radio.model;

/** A section of the issue the radio plays, shown by its title. */
public class SectionGroup {
    public final String title;

    public SectionGroup(String title) {
        this.title = title;
    }
}
