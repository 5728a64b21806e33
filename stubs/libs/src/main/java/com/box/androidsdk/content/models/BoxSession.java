// Stand-in for the Box Android Content SDK: a Box sign-in session. No Box service is reachable here, so authenticate always fails:
// the listener gets a failed response whose session has no user and no access token.
package com.box.androidsdk.content.models;

import android.content.Context;

import com.box.androidsdk.content.BoxFutureTask;
import com.box.androidsdk.content.auth.BoxAuthentication;
import com.box.androidsdk.content.requests.BoxResponse;

public class BoxSession {
    private final BoxAuthentication.BoxAuthenticationInfo authInfo = new BoxAuthentication.BoxAuthenticationInfo();
    private BoxUser user;

    public BoxSession(Context context) {
    }

    public void authenticate(Context context, BoxFutureTask.OnCompletedListener<BoxSession> listener) {
        if (listener != null) {
            listener.onCompleted(new BoxResponse<>(this, new IllegalStateException("Box sign-in is not available")));
        }
    }

    public void logout() {
        user = null;
    }

    public BoxUser getUser() {
        return user;
    }

    public BoxAuthentication.BoxAuthenticationInfo getAuthInfo() {
        return authInfo;
    }
}
