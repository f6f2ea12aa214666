/*
 * Requests Android runtime permissions and reports the outcome to a PermissionCallback. A request
 * already granted, or made below API 23, calls permissionGranted at once; otherwise the request is
 * stored in a static table under its request code and handed to the activity or fragment, whose
 * permission result must then be passed to onRequestPermissionsResult so the stored callback can
 * be found and called.
 */
package com.zalrerex.common.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class PermissionsManager {
    /**
     * Pending requests keyed by request code, shared by every caller in the process; entries leave
     * on their result or through clear.
     */
    private static SparseArray<PermissionRequest> permissionReqSa = new SparseArray<PermissionRequest>();

    public PermissionsManager() {
    }

    public static void clear() {
        permissionReqSa.clear();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or with a null context or permission array, this reports true without
        // checking anything.
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            String[] permissionArr = permissions;
            int len = permissions.length;

            for (int i = 0; i < len; ++i) {
                String permission = permissionArr[i];
                // 0 is PackageManager.PERMISSION_GRANTED, so any other value for any one
                // permission makes the whole set fail.
                if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != 0) {
                    return false;
                }
            }
        }

        return true;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest permissionReq = permissionReqSa.get(requestCode);
        if (permissionReq != null) {
            // Removing the entry before the callback means a repeated result for the same code is
            // ignored.
            permissionReqSa.delete(requestCode);
            // Starting false means an empty result array is reported as refused.
            boolean granted = false;
            int len = grantResults.length;

            int result;
            for (int i = 0; i < len; ++i) {
                String permission = permissions[i];
                result = grantResults[i];
                // -1 is PackageManager.PERMISSION_DENIED; the loop stops at the first denial, so
                // granted ends true only when every result was granted.
                granted = result != -1;
                if (!granted) {
                    break;
                }
            }

            PermissionCallback callback = permissionReq.getCallback();
            if (callback != null) {
                if (granted) {
                    callback.permissionGranted();
                } else {
                    callback.permissionRefused();
                }
            }
        }

    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            if (callback != null) {
                callback.permissionGranted();
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            PermissionRequest permissionReq = new PermissionRequest(permissions, callback);
            permissionReqSa.put(permissionReq.getReqeustCode(), permissionReq);
            activity.requestPermissions(permissions, permissionReq.getReqeustCode());
        } else if (callback != null) {
            callback.permissionGranted();
        }

    }

    public static void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        // A null context, as from a detached fragment, makes hasPermissions report true, so the
        // callback is told permission was granted.
        if (hasPermissions(fragment.getContext(), permissions)) {
            if (callback != null) {
                callback.permissionGranted();
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            PermissionRequest permissionReq = new PermissionRequest(permissions, callback);
            permissionReqSa.put(permissionReq.getReqeustCode(), permissionReq);
            fragment.requestPermissions(permissions, permissionReq.getReqeustCode());
        } else if (callback != null) {
            callback.permissionGranted();
        }

    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && activity != null && permissions != null) {
            String[] permissionArr = permissions;
            int len = permissions.length;

            for (int i = 0; i < len; ++i) {
                String permission = permissionArr[i];
                // Returns true as soon as any one permission needs a rationale.
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
        }

        return false;
    }
}
