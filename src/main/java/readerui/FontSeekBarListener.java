/*
 * Turns the slider's position into a font-size step centred on the slider's middle, and stores it
 * while the user drags and again when a drag ends.
 */
package readerui;

import android.widget.SeekBar;

/** Moving the font slider sets the font step: the slider's middle is step 0. */
public final class FontSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;
    public final FontSizeController controller;

    public FontSeekBarListener(SeekBar seekBar, FontSizeController controller) {
        this.seekBar = seekBar;
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // With max 10 the middle is (10 + 1) / 2 = 5, so progress 3 gives step -2 and progress 10
        // gives step 5; changes made in code are ignored.
        if (fromUser) controller.setStep(progress - (bar.getMax() + 1) / 2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        controller.setStep(bar.getProgress() - (bar.getMax() + 1) / 2);
    }
}
