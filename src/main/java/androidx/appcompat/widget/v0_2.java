package androidx.appcompat.widget;

import pritavel.OrderViewModel;

/** Posted work (target, kind); kind 13 loads the order screen's issues again, kind 10 ends an article tool's run. */
public final class v0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public v0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) ((OrderViewModel) target).reload();
        else if (kind == 10) ((articletools.ToolsController) target).onExecuted();
    }
}
