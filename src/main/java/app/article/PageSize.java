package app.article;

import android.graphics.Rect;

/**
 * A rectangle on a page, in page units: origin and size.
 */
public class PageSize {
    public int x;
    public int y;
    public int width;
    public int height;

    public PageSize(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads "x,y,width,height" (commas or spaces between the four numbers); null when the text
     * does not hold four integers.
     */
    public static PageSize parse(String s) {
        if (s == null) return null;
        String[] p = s.trim().split("[,\\s]+");
        if (p.length != 4) return null;
        try {
            return new PageSize(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Rect toRect() {
        return new Rect(x, y, x + width, y + height);
    }
}
