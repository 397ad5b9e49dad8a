/*
 * Shrinks a view to 95% of its size while it is in the pressed drawable state and restores full
 * size on release. updateScale() compares the current pressed state with the last one acted on. If
 * they differ and no animation is running, it starts a 200 ms scale animation around the view's
 * centre. ScaleAnimatorListener clears the animator when the animation ends and calls
 * updateScale() again, so a press or release made mid-animation is handled afterwards.
 */
package ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import mo.Intrinsics;

public final class PressScaleEffect {
    public final View view;
    public final float pressedScale;
    public boolean pressed;
    public AnimatorSet animator = null;

    public PressScaleEffect(View view) {
        Intrinsics.f(view, "view");
        this.view = view;
        this.pressedScale = 0.95f;
    }

    public final void updateScale() {
        boolean isPressed;
        int[] drawableState = this.view.getDrawableState();
        Intrinsics.e(drawableState, "view.drawableState");
        int length = drawableState.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                isPressed = false;
                break;
            } else {
                // android.R.attr.state_pressed
                if (drawableState[i] == 16842919) {
                    isPressed = true;
                    break;
                }
                i++;
            }
        }
        if (this.pressed != isPressed && this.animator == null) {
            // The pivot is moved to the centre; for example, a 200 by 80 measured view scales
            // around 100, 40.
            float measuredWidth = this.view.getMeasuredWidth() / 2.0f;
            if (this.view.getPivotX() != measuredWidth) {
                this.view.setPivotX(measuredWidth);
            }
            float measuredHeight = this.view.getMeasuredHeight() / 2.0f;
            if (this.view.getPivotY() != measuredHeight) {
                this.view.setPivotY(measuredHeight);
            }
            this.pressed = isPressed;
            float scaleX = this.view.getScaleX();
            // Both axes start from the current scaleX. A press at 1.0 animates from 1.0 to 0.95,
            // and a release from 0.95 animates back to 1.0.
            float targetScale = this.pressed ? this.pressedScale : 1.0f;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(200L);
            // A press slows into the smaller size. A release overshoots past 1.0 with tension 3
            // before settling, which gives a bounce.
            animatorSet.setInterpolator(isPressed ? new DecelerateInterpolator() : new OvershootInterpolator(3.0f));
            animatorSet.play(ObjectAnimator.ofFloat(this.view, View.SCALE_X, scaleX, targetScale)).with(ObjectAnimator.ofFloat(this.view, View.SCALE_Y, scaleX, targetScale));
            animatorSet.setDuration(200L);
            this.animator = animatorSet;
            animatorSet.addListener(new ScaleAnimatorListener(this));
            AnimatorSet animatorSet2 = this.animator;
            if (animatorSet2 == null) {
                return;
            }
            animatorSet2.start();
        }
    }
}
