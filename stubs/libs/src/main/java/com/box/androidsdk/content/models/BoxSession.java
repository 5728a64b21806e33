// Stand-in for the Box Android Content SDK: a Box sign-in session. Box's sign-in service can't be had here, so authenticate signs
// in at once as a local user with a local access token and reports success; the files of that account are the ones
// BoxBrowseActivity lists (the app's files dir, folder "box").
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
        user = new BoxUser("local");
        authInfo.setAccessToken("local-box-token");
        if (listener != null) {
            listener.onCompleted(new BoxResponse<>(this, null));
        }
    }

    public void logout() {
        user = null;
        authInfo.setAccessToken(null);
    }

    public BoxUser getUser() {
        return user;
    }

    public BoxAuthentication.BoxAuthenticationInfo getAuthInfo() {
        return authInfo;
    }
}
