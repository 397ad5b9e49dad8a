/*
 * Draws a logo centred on the canvas as a faint watermark, scaled to a set width with its aspect
 * ratio kept. A shared default logo is loaded once with low alpha. setAlpha gives this instance
 * its own mutated copy, so the shared default is left unchanged. A width of 0 means half the
 * canvas width.
 */
package ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.di4.AppContainer;
import com.evsanor.chinapress.android.R;

public final class WatermarkDrawable extends Drawable {
    public static final Drawable defaultDrawable;
    public Drawable customDrawable;
    public int width = 0;

    static {
        // This runs in the static initializer, so AppContainer's app context must already exist
        // when this class is first used.
        Drawable newDrawable = AppContainer.getInstance().appContext.getResources().getDrawable(R.drawable.logotype_stack_transparent).mutate();
        defaultDrawable = newDrawable;
        newDrawable.setAlpha(25);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Drawable drawable = this.customDrawable;
        if (drawable == null) {
            drawable = defaultDrawable;
        }
        int i = this.width;
        // No width set: use half of the canvas width
        if (i == 0.0f) {
            i = (int) (canvas.getWidth() / 2.0f);
        }
        // The height keeps the logo's aspect ratio. For example, a 400 by 200 logo at width 540
        // gets height 200 * 540 / 400 = 270. On a 1080 by 1920 canvas, the bounds become left 270,
        // right 810, top 825 and bottom 1095.
        int intrinsicHeight = (int) (drawable.getIntrinsicHeight() * i * 1.0f / drawable.getIntrinsicWidth());
        Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        rect.left = (canvas.getWidth() - i) / 2;
        rect.right = rect.left + i;
        rect.top = (canvas.getHeight() - intrinsicHeight) / 2;
        rect.bottom = rect.top + intrinsicHeight;
        drawable.setBounds(rect);
        drawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        if (this.customDrawable == null) {
            this.customDrawable = defaultDrawable.getConstantState().newDrawable().mutate();
        }
        this.customDrawable.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
