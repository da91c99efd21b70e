/*
 * Licence policy contract: server responses go in through processServerResponse, the access
 * decision comes out of allowAccess, and the response codes are constants shared with callers.
 */
package com.google.android.vending.licensing;

public interface Policy {
    boolean allowAccess();
    void processServerResponse(int response, ResponseData rawData);
    /**
     * These fields are implicitly public static final, and the three codes are distinct.
     */
    int RETRY = 291;
    int LICENSED = 0x100;
    int NOT_LICENSED = 0x231;
}
