/*
 * Resets PressScaleEffect when its scale animation stops. On cancel it clears the animator,
 * forgets the pressed state and snaps the view back to full size. On a normal end it clears the
 * animator and calls updateScale(), so a press change missed during the animation starts a new
 * one.
 */
package ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import mo.Intrinsics;

public final class ScaleAnimatorListener extends AnimatorListenerAdapter {
    public final PressScaleEffect effect;

    public ScaleAnimatorListener(PressScaleEffect pressScaleEffect) {
        this.effect = pressScaleEffect;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.f(animator, "animation");
        super.onAnimationCancel(animator);
        this.effect.animator = null;
        this.effect.pressed = false;
        this.effect.view.setScaleX(1.0f);
        this.effect.view.setScaleY(1.0f);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.f(animator, "animation");
        super.onAnimationEnd(animator);
        // The animator must be cleared before updateScale(), because updateScale only starts an
        // animation while animator is null.
        this.effect.animator = null;
        this.effect.updateScale();
    }
}
