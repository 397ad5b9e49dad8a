package avatar;

import android.app.Activity;
import android.content.Intent;

/** Picks a new avatar image from the gallery; the result comes back under REQUEST_CODE. */
public class AvatarUploadPresenter {
    public static final int REQUEST_CODE = 30002;
    private final Activity activity;

    public AvatarUploadPresenter(Activity activity) {
        this.activity = activity;
    }

    public void selectAvatar() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_CODE);
    }
}
