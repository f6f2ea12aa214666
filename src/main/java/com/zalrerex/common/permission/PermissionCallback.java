package com.zalrerex.common.permission;

/**
 * The answer to a permission request: all granted, or at least one refused.
 */
public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
