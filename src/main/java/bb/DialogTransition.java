package bb;

/** How a screen shown as a dialog comes and goes: it fades. */
public enum DialogTransition {
    INSTANCE(android.R.anim.fade_in, android.R.anim.fade_out);

    public final int enter;
    public final int exit;

    DialogTransition(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
