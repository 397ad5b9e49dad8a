/*
 * TextBlock holds one piece of article text, a kind code and its format runs. It can be built from
 * a plain string, from JSON (a primitive, or an object with optional markups), or filled in by
 * TextParser from SAX events. kind is 0 by default, 1 for annotation or quote, 2 for title or
 * paratitle, and 3 when an HTML run is present.
 */
package app.article;

import android.sax.Element;
import android.text.TextUtils;
import app.welrizo.IntervalTextListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import json.JsonHelper;

import java.util.ArrayList;

public final class TextBlock {
    /**
     * An untyped list that isEmpty checks alongside text.
     */
    public final ArrayList runs = new ArrayList<>();
    public int kind = 0;
    public String text;
    public ArrayList<FormatRun> formatRuns = new ArrayList<>();

    public TextBlock(String s) {
        text = s;
    }

    public TextBlock() {
    }

    @Override
    public final String toString() {
        return text;
    }

    /**
     * A block counts as empty only when text is null or empty and runs has no entries. formatRuns
     * do not count.
     */
    public final boolean isEmpty() {
        return TextUtils.isEmpty(text) && runs.size() == 0;
    }

    /**
     * A primitive becomes the text. An object gives its "Text"/"text" string (default ""), and its
     * "Role"/"type" sets kind. Markups are read only when a role or type is present, and JSON
     * arrays or nulls leave text null.
     */
    public TextBlock(JsonElement element) {
        if (element.isJsonPrimitive()) {
            text = element.getAsString();
        } else if (element.isJsonObject()) {
            JsonObject o = element.getAsJsonObject();
            text = JsonHelper.firstString(o, "", "Text", "text");
            String typ = JsonHelper.firstString(o, null, "Role", "type");
            if (typ != null) {
                switch (typ) {
                    case "paratitle":
                    case "title":
                        kind = 2;
                        break;
                    case "annotation":
                        kind = 1;
                        break;
                }
                JsonArray markups = null;
                for (String name : new String[]{"markups", "Markups"}) {
                    JsonArray m = JsonHelper.getArray(o, name);
                    if (m != null) {
                        markups = m;
                        break;
                    }
                }
                if (markups != null) {
                    for (JsonElement e : markups) {
                        if (e.isJsonObject()) {
                            FormatRun run = new FormatRun(e);
                            boolean x = run.formatting == Formatting.BOLD ||
                                    run.formatting == Formatting.ITALIC ||
                                    run.formatting == Formatting.LINK ||
                                    run.formatting == Formatting.UPPERCASE ||
                                    run.formatting == Formatting.LOWERCASE;
                            // runs of these formattings are kept only when they cover some text
                            if (!x || run.end > run.start) {
                                formatRuns.add(run);
                                if (run.formatting == Formatting.QUOTE) {
                                    kind = 1;
                                } else if (run.formatting == Formatting.HTML) {
                                    kind = 3;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches listeners to a caption or byline element, and the block is built as events arrive.
     * getBlock gives null instead of an empty block, and ElementEndListener relies on this when it
     * copies blocks into an article.
     */
    public static final class TextParser {
        public TextBlock block;

        public TextParser(Element r) {
            r.setStartElementListener(new ParseHelper(this, 2));
            r.getChild("text").setEndTextElementListener(new IntervalTextListener(this, 2));
            r.getChild("rect").setEndTextElementListener(new ParseRule(this, 1));
        }

        public final TextBlock getBlock() {
            return block == null || block.isEmpty() ? null : block;
        }
    }

    /**
     * The numeric codes match the "formatting" value in markup JSON.
     */
    public enum Formatting {
        UNDEFINED(0),
        BOLD(1),
        ITALIC(2),
        LINK(3),
        QUOTE(4),
        UPPERCASE(5),
        LOWERCASE(6),
        HTML(7);

        public final int value;

        Formatting(int value) {
            this.value = value;
        }

        /**
         * This valueOf(int) overload works alongside the enum's own valueOf(String). Any unknown
         * code, such as 9, gives UNDEFINED.
         */
        public static Formatting valueOf(int value) {
            for (Formatting formatting : Formatting.values()) {
                if (formatting.value == value) {
                    return formatting;
                }
            }
            return UNDEFINED;
        }
    }

    public static final class FormatRun {
        public final int start;
        public final int end;
        public final Formatting formatting;
        public final String href;
        public final String html;

        /**
         * A missing start or end reads as 0. Without an "attributes" object, href and html are
         * null.
         */
        public FormatRun(JsonElement el) {
            start = JsonHelper.getInt(el, "start", 0);
            end = JsonHelper.getInt(el, "end", 0);
            formatting = Formatting.valueOf(JsonHelper.getInt(el, "formatting", 0));
            JsonObject o = JsonHelper.getObject(el, "attributes");
            if (o != null) {
                href = JsonHelper.getString(o, "href");
                html = JsonHelper.getString(o, "html");
                JsonHelper.getNumber(o, "width");
                JsonHelper.getNumber(o, "height");
            } else {
                href = null;
                html = null;
            }
        }
    }
}
