// Stand-in for the push/chat cloud SDK's error type: an exception carrying a numeric code.
package com.avos.avoscloud;

public class AVException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
