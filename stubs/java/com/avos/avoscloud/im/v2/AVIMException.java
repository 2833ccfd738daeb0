// Stand-in for the chat SDK's error type.
package com.avos.avoscloud.im.v2;

public class AVIMException extends Exception {
    private static final long serialVersionUID = 1L;

    public AVIMException(String message) {
        super(message);
    }
}
