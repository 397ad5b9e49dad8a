package app.reading.renderer;

import android.content.Context;

/** Small rows: a smaller headline and two summary lines. */
public class CompactPageRenderer extends PageRenderer {
    public CompactPageRenderer(Context context) {
        super(context, 2, 8);
    }

    @Override
    protected float titleSize() {
        return 16;
    }
}
