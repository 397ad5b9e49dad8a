package com.evsanor.pressreader.android.core;

import android.text.TextUtils;

import app.account.UserAccount;

/**
 * One backend service the app is registered with: its identity, the signed-in user and the
 * authorization state that the requests send and update.
 */
public class Service implements java.io.Serializable {
    public Long id;
    public String name;
    public String url;
    public String userId;
    public String userName;
    public String email;
    public String activationNumber;
    public String token;
    public String profileId;
    public String profileName;
    public String profileData;
    public Object userInfo;
    /** The user's profile on this service, once loaded. */
    public profile.UserProfile profile;
    public UserAccount userAccount;
    /** The signed-in user's account number, as the authorization reply gives it. */
    public long b;
    public long lastActivityTime;
    public boolean enabled = true;
    public boolean preferred;
    public boolean backup;
    public boolean offline;
    public boolean external;
    public boolean anonymous = true;
    public boolean active;
    public boolean authorized;
    public boolean restricted;
    public boolean allowsRegistration;

    public Service(long id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public long getServiceId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return TextUtils.isEmpty(profileName) ? name : profileName;
    }

    public String getUserId() {
        return userId;
    }

    /** Signed in: the article tools share at once ({@code ArticleJson.isRestricted}); a guest is asked to sign in. */
    public boolean isRestricted() {
        return m();
    }

    /** Signed in with a user account rather than a device-only registration. */
    public boolean isRegistered() {
        return !TextUtils.isEmpty(userName) || !TextUtils.isEmpty(email);
    }

    public boolean isGuest() {
        return anonymous || !isRegistered();
    }

    public boolean isActivated() {
        return !TextUtils.isEmpty(activationNumber);
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isActive() {
        return active;
    }

    /** Content kept on the device: a service without a server. */
    public boolean isLocal() {
        return TextUtils.isEmpty(url);
    }

    /** A restricted service is the free tier: its content needs no subscription. */
    public boolean hasFreeAccess() {
        return restricted;
    }

    /** Accounts are created with an outside system rather than in the app. */
    public boolean requiresExternalRegistration() {
        return external;
    }

    public boolean isRegistrationRequired() {
        return !isRegistered();
    }

    /** Logged in: authorized and not a guest. */
    public boolean m() {
        return authorized && !isGuest();
    }

    /** Where this service's XML commands go. */
    public network.Endpoint getEndpoint() {
        return new network.Endpoint(this, app.feed.IssueInfoRequest.serverUrl());
    }
}
