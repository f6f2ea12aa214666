/*
 * Shows a screen picked by the launching intent's "type" extra and, on API 23 and later, asks for
 * runtime permissions it still lacks; the result override closes the activity once the superclass
 * has handled the result.
 */
package com.bugtags.library;

import android.os.Build;
import android.os.Bundle;

import com.bugtags.library.obfuscated.a;
import com.bugtags.library.obfuscated.hl;
import com.bugtags.library.obfuscated.in;
import com.bugtags.library.obfuscated.r;
import com.bugtags.library.obfuscated.s;

import java.util.ArrayList;
import java.util.List;

public class BugtagsActivity extends a {
    private final int permissionRequestCode = 124;

    /**
     * Adds only permissions whose check result is not 0, the platform's PERMISSION_GRANTED value,
     * so granted ones are never requested again.
     */
    private void addPermissionIfNeeded(List permissions, String permission) {
        if (checkSelfPermission(permission) != 0) {
            permissions.add(permission);
        }
    }

    private void requestRequiredPermissions() {
        // Runs only while in.x() is false and calls in.b(true) before building the list; location
        // is asked for only when in.d() is true, and no request is made if nothing is missing.
        if (Build.VERSION.SDK_INT >= 23 && !in.x()) {
            in.b(true);
            List permissions = new ArrayList();
            if (in.d()) {
                addPermissionIfNeeded(permissions, "android.permission.ACCESS_COARSE_LOCATION");
                addPermissionIfNeeded(permissions, "android.permission.ACCESS_FINE_LOCATION");
            }
            addPermissionIfNeeded(permissions, "android.permission.READ_PHONE_STATE");
            addPermissionIfNeeded(permissions, "android.permission.READ_EXTERNAL_STORAGE");
            addPermissionIfNeeded(permissions, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permissions.size() > 0) {
                requestPermissions((String[]) permissions.toArray(new String[permissions.size()]), 124);
            }
        }
    }

    @Override
    public void a(hl result) {
        super.a(result);
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(j.btg_activity);
        // Only on a fresh start: type defaults to 100, so a missing extra opens s.class with the
        // intent extras, 300 opens r.class without arguments, and any other value opens nothing.
        if (savedInstanceState == null && getIntent() != null) {
            int type = getIntent().getIntExtra("type", 100);
            if (type == 100) {
                a(s.class, getIntent().getExtras(), Boolean.valueOf(false), Integer.valueOf(0));
            } else if (type == 300) {
                a(r.class, null, Boolean.valueOf(false), Integer.valueOf(0));
            }
        }
        requestRequiredPermissions();
    }

    protected void onResume() {
        super.onResume();
    }
}
