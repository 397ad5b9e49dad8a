package profile;

import com.evsanor.pressreader.android.core.usermodel.ExtendedUserProfile;

import java.util.ArrayList;

/**
 * Holds one extended profile and a profile list that starts empty.
 */
public final class ProfileHolder {
    public ExtendedUserProfile profile;
    public ArrayList profiles = new ArrayList<>();
    /** The titles (cids) the profile's account covers. */
    public ArrayList<String> cids = new ArrayList<>();
}
