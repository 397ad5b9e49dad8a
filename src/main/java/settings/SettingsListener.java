package settings;

/** Told when reader settings changed, so the view redraws with them. */
public interface SettingsListener {
    void refreshView();
}
