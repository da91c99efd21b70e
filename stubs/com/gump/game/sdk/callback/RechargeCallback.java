/*
 * Stand-in for the channel SDK's purchase callback.
 */
package com.gump.game.sdk.callback;

public interface RechargeCallback {
    void onPurchaseCompleted();

    void onPurchaseError(int code, String message);

    void onPurchaseCanceled();
}
