package profile;

import android.content.Context;

import app.base.ReaderFragment;

import avatar.AvatarUploadPresenter;

/** The profile's avatar screen; its button picks a new avatar. */
public class AvatarEditFragment extends ReaderFragment {
    public AvatarUploadPresenter avatarUploadPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        avatarUploadPresenter = new AvatarUploadPresenter(requireActivity());
    }
}
