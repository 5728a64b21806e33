// Stand-in for the Box Android Content SDK: the authentication info of a session; here no token is ever issued.
package com.box.androidsdk.content.auth;

public class BoxAuthentication {
    public static class BoxAuthenticationInfo {
        private String accessToken;

        public String accessToken() {
            return accessToken;
        }
    }
}
