// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): LoadAdError.
package com.google.android.gms.ads;

/** Why an ad failed to load: a code and a message. */
public class LoadAdError {
    /** The code the SDK uses when there is no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
