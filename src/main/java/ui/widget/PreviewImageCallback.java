/*
 * Wraps the completion for a rendered preview. The bitmap is passed on only if the view's tag
 * still equals the hash code captured when the request was made, so a view reused for another
 * newspaper does not get a stale image. Unit is returned whether or not the image was delivered.
 */
package ui.widget;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.functions.Function1;

import mo.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PreviewImageCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final View view;
    public final int tag;
    public final Function1<Bitmap, Unit> completion;

    public PreviewImageCallback(View view, int tag, Function1<? super Bitmap, Unit> completion) {
        super(1);
        this.view = view;
        this.tag = tag;
        this.completion = (Function1<Bitmap, Unit>) completion;
    }

    @Override // lo.Function1
    public final Unit invoke(Bitmap bitmap) {
        Intrinsics.f(bitmap, "image");
        // Deliver only if the view still shows the same newspaper
        if (Intrinsics.areEqual(this.view.getTag(), Integer.valueOf(this.tag))) {
            this.completion.invoke(bitmap);
        }
        return Unit.INSTANCE;
    }
}
