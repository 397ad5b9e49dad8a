// Stand-in: Twitter Kit's tweet composer view (not on this machine); j holds its callbacks, an a_2.b_2.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.widget.LinearLayout;

public class ComposerView extends LinearLayout {
    public Object j;

    public ComposerView(Context context) {
        super(context);
    }
}
