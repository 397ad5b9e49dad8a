/*
 * Turns a translation Resource into the badge's text and visibility. setState picks the text.
 * setMode stores the mode and then replays the last state, so a mode change shows at once.
 */
package com.evsanor.pressreader.android.reading.nativeflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evsanor.chinapress.android.R;

import app.account.Resource;

/** The article's translation state under its title: translating, translated (or translated automatically), failed; hidden when the article shows in its own language. */
public class TranslationBadgeView extends TextView {
    public enum Mode { DEFAULT, AUTO_TRANSLATION }

    public Mode mode = Mode.DEFAULT;
    public Resource<Boolean> state;

    public TranslationBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until a state calls for text.
        setVisibility(GONE);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        setState(state);
    }

    public void setState(Resource<Boolean> state) {
        this.state = state;
        // Loading is checked before the data, so a loading state shows the loading text whatever
        // it holds. A null state, or one whose data is not TRUE, hides the badge.
        if (state instanceof Resource.Loading) {
            setText(R.string.translation_badge_loading);
        } else if (state instanceof Resource.Error) {
            setText(((Resource.Error<Boolean>) state).message);
        } else if (state != null && Boolean.TRUE.equals(state.data)) {
            setText(mode == Mode.AUTO_TRANSLATION ? R.string.translation_badge_auto : R.string.translation_badge_done);
        } else {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
    }
}
