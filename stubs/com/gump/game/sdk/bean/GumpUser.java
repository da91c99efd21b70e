/*
 * Stand-in for the channel SDK's signed-in user.
 */
package com.gump.game.sdk.bean;

public class GumpUser {
    public static class SessionKey {
        private final String token;

        public SessionKey(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }

    private final String uid;
    private final SessionKey sessionKey;
    private final int accountType;

    public GumpUser(String uid, SessionKey sessionKey, int accountType) {
        this.uid = uid;
        this.sessionKey = sessionKey;
        this.accountType = accountType;
    }

    public String getUid() {
        return uid;
    }

    public SessionKey getSessionKey() {
        return sessionKey;
    }

    public int getAccountType() {
        return accountType;
    }
}
