/*
 * Stand-in for the channel SDK's payment versions (the channel's sign-in and billing service
 * can't be had here).
 */
package com.gump.game.sdk;

public enum PaymentVersion {
    V4
}
