package app.article;

import android.sax.EndTextElementListener;

/** SAX end of a rect element (kind 1): a parsed rectangle joins the TextParser block's runs. */
public final class ParseRule implements EndTextElementListener {
    public final Object target;
    public final int kind;

    public ParseRule(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        PageSize rect = PageSize.parse(text);
        if (rect != null) {
            ((TextBlock.TextParser) target).block.runs.add(rect);
        }
    }
}
