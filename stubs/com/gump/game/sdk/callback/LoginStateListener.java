/*
 * Stand-in for the channel SDK's sign-in listener.
 */
package com.gump.game.sdk.callback;

import com.gump.game.sdk.bean.GumpUser;

public interface LoginStateListener {
    void onCreateUser();

    void onLoginSuccess(GumpUser user);

    void onLoginFailed(int code, String msg);

    void onLoginCanceled();

    void onLogout();

    void onPermissionDenied(String[] permissions);
}
