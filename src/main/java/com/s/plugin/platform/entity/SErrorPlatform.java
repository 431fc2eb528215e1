/*
 * An immutable error handed to failure callbacks. The factories fix one code per kind: 1 for init,
 * 2 for login, 3 for a pay error and 4 for a pay cancel, so a listener can tell a cancelled
 * payment from a failed one by code alone.
 */
package com.s.plugin.platform.entity;

public class SErrorPlatform {

    public final int code;
    public final String message;

    public SErrorPlatform(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static SErrorPlatform getInitFailure(String message) {
        return new SErrorPlatform(1, message);
    }

    public static SErrorPlatform getLoginFailure() {
        return new SErrorPlatform(2, "login failed");
    }

    public static SErrorPlatform getPayError(String message) {
        return new SErrorPlatform(3, message);
    }

    public static SErrorPlatform getPayCancel() {
        return new SErrorPlatform(4, "pay cancelled");
    }
}
