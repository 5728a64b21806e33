// Stand-in for the Box Android Content SDK: the authentication info of a session (the access token BoxSession.authenticate issues).
package com.box.androidsdk.content.auth;

public class BoxAuthentication {
    public static class BoxAuthenticationInfo {
        private String accessToken;

        public String accessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
