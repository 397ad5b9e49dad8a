// Stand-in: Twitter Kit's ComposerController under the obfuscated name a_2 (a = close the composer); its callbacks b_2 go on the view.
package com.twitter.sdk.android.tweetcomposer;

public final class a_2 {
    private final Runnable finisher;

    public a_2(ComposerView view, Runnable finisher) {
        this.finisher = finisher;
        view.j = new b_2(this);
    }

    public void a() {
        finisher.run();
    }

    public static final class b_2 {
        public final a_2 this$0;

        b_2(a_2 controller) {
            this$0 = controller;
        }
    }
}
