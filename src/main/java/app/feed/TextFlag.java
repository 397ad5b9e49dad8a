/*
 * Mutable holder that pairs an on/off flag with a text value.
 */
package app.feed;

public final class TextFlag {

    public boolean enabled;

    public String text;
}
