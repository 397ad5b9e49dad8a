package ci;

/** Told when something it watches was updated. */
public abstract class UpdateCallback {
    public abstract void onUpdate();
}
