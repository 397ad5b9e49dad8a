// Stand-in: Twitter Kit's TwitterSession (a signed-in Twitter user); no Twitter service runs here, so none exists.
package com.twitter.sdk.android.core;

public class TwitterSession {
}
