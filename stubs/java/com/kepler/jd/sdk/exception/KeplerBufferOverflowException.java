/* Stand-in for JD Kepler's parameter overflow exception. */
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {

    public KeplerBufferOverflowException(String message) {
        super(message);
    }
}
