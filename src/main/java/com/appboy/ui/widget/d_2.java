package com.appboy.ui.widget;

import android.view.View;

import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import java.net.URLEncoder;

import app.article.ImageInfo;
import profile.UserProfile;

/**
 * The app's shrunk click lambda. Kind 7: an inline image opens its link. Kind 8: the follow button
 * follows or unfollows the article's author, and shows the new state once the service agrees.
 */
public final class d_2 implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public d_2(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        ArticleDetailsView view = (ArticleDetailsView) target;
        if (kind == 7) {
            if (((ImageInfo) argument).linkUrl != null) {
                view.openLink((ImageInfo) argument);
            }
            return;
        }
        UserProfile profile = view.followState;
        if (profile == null) {
            return;
        }
        boolean follow = !profile.followedByCurrentUser;
        ApiRequest request = new ApiRequest(view.service, "social/profiles/" + URLEncoder.encode((String) argument) + "/follow");
        request.param("follow", String.valueOf(follow));
        view.attachDisposables.b(request.post().u(an.a_2.a()).D(result -> {
            profile.followedByCurrentUser = follow;
            view.updateFollowButton();
        }, dt.a_2::a));
    }
}
