package com.zalrerex.common.permission;

/**
 * One pending permission request: the permissions asked for, the callback to answer and the
 * request code it was sent with, a new one for each request (16 bits, as the host requires).
 */
public class PermissionRequest {
    private static int nextRequestCode = 1;

    private final String[] permissions;
    private final PermissionCallback callback;
    private final int requestCode;

    public PermissionRequest(String[] permissions, PermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
        synchronized (PermissionRequest.class) {
            requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode % 0xFFFF + 1;
        }
    }

    public PermissionCallback getCallback() {
        return callback;
    }

    public int getReqeustCode() {
        return requestCode;
    }
}
