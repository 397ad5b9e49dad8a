package photos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

/** Gets a picture for the host: a new photo (request code 2) or one from the gallery (request code 1). */
public final class PhotoPicker {
    public final Activity host;
    public final Context context;

    public PhotoPicker(Activity host) {
        this.host = host;
        this.context = host;
    }

    public void takePhoto() {
        host.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
    }
}
