// Stand-in for androidx.databinding:databinding-adapters (not served): android:checked for a
// CompoundButton, set only when it differs (no needless change callback).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
