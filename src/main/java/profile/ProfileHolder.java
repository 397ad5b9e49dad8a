/*
 * Holds one extended user profile and a list of profiles that starts empty.
 */
package profile;

import com.evsanor.pressreader.android.core.usermodel.ExtendedUserProfile;

import java.util.ArrayList;

public final class ProfileHolder {
    public ExtendedUserProfile profile;
    public ArrayList profiles = new ArrayList<>();
}
