// Stand-in for the LinkedIn Mobile SDK LIAuthError.
package com.linkedin.platform.errors;

public class LIAuthError extends Exception {

    public LIAuthError(String errorMsg) {
        super(errorMsg);
    }
}
