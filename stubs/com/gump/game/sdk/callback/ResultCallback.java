/*
 * Stand-in for the channel SDK's yes/no callback.
 */
package com.gump.game.sdk.callback;

public interface ResultCallback {
    void onResult(boolean result);
}
