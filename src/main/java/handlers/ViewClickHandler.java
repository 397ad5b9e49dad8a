package handlers;

import android.view.View;
import android.widget.SeekBar;

/** The font panel's decrease button (kind 19): the size slider steps down by one. */
public final class ViewClickHandler implements View.OnClickListener {
    public final SeekBar seekBar;

    public ViewClickHandler(SeekBar seekBar, int kind) {
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        seekBar.setProgress(seekBar.getProgress() - 1);
    }
}
