// Stand-in for the Epson ePOS2 printer SDK's Epos2Exception (the SDK is not served by the Maven
// registry). Carries an error status; the callers read it with getErrorStatus and compare it with
// ERR_PROCESSING.
package com.epson.epos2;

public class Epos2Exception extends Exception {
    public static final int ERR_PARAM = 1;
    public static final int ERR_CONNECT = 2;
    public static final int ERR_ILLEGAL = 5;
    public static final int ERR_PROCESSING = 6;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super("Epos2Exception status " + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
