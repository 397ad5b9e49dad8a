package forms;

/** A form entry sent to the service as an XML element named tag. */
public class FormField {
    public final String tag;
    public String value;

    public FormField(String tag) {
        this.tag = tag;
    }
}
