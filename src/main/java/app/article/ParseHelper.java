package app.article;

import android.sax.StartElementListener;

import org.xml.sax.Attributes;

/** SAX start of a text element (kind 2): the TextParser target starts a new, empty TextBlock. */
public final class ParseHelper implements StartElementListener {
    public final Object target;
    public final int kind;

    public ParseHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attributes) {
        ((TextBlock.TextParser) target).block = new TextBlock();
    }
}
