/*
 * Rx consumer that feeds one of two payloads into an ArticleDetailsView, chosen by mode. Mode 0
 * takes an AppReadyEvent, stores its service on the view and, when needsLoginPrompt is true,
 * rebinds the body and refreshes button visibility. Any other mode takes a UserProfile, stores it
 * as followState and refreshes the follow button. A payload that does not match the mode throws
 * ClassCastException at the cast.
 */
package articlemenu;

import android.graphics.drawable.ColorDrawable;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import app.events.AppReadyEvent;

import profile.UserProfile;

public final class ArticleDetailsConsumer implements cn.Consumer {
    public final int mode;
    public final ArticleDetailsView view;

    public ArticleDetailsConsumer(ArticleDetailsView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override public void accept(Object data) {
        switch (mode) {
            case 0:
                ArticleDetailsView self = view;
                AppReadyEvent data0 = (AppReadyEvent) data;
                ColorDrawable scrim = ArticleDetailsView.scrimDrawable;
                self.service = data0.service;
                if (self.needsLoginPrompt()) {
                    self.bindBody();
                    self.updateButtonVisibility();
                }
                break;
            default:
                ArticleDetailsView self1 = view;
                UserProfile data1 = (UserProfile) data;
                self1.followState = data1;
                self1.updateFollowButton();
                break;
        }
    }
}
