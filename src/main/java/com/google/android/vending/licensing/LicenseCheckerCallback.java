/*
 * Receives the final result of a licence check, with the policy's reason code in both outcomes.
 */
package com.google.android.vending.licensing;

/**
 * The end of a licence check: allow, or dontAllow with the policy's reason (NOT_LICENSED or
 * RETRY).
 */
public interface LicenseCheckerCallback {
    void allow(int reason);

    void dontAllow(int reason);
}
