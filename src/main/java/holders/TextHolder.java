package holders;

/**
 * Three texts filled in by SAX end-of-text listeners.
 */
public class TextHolder {
    public String first;
    public String second;
    public String third;
}
