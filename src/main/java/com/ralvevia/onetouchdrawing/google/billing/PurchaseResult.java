/*
 * Only isSuccess reads the code, so every non-zero code, whether Play's own or negative, counts as
 * failure.
 */
package com.ralvevia.onetouchdrawing.google.billing;

/**
 * The response code of a billing call: 0 is success, negative codes are this client's own errors.
 */
public class PurchaseResult {
    private final int response;

    public PurchaseResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == 0;
    }
}
