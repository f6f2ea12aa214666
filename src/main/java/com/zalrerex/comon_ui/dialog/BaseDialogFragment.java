/*
 * A DialogFragment whose show adds itself in a transaction committed with state loss allowed, so
 * showing it after the host has saved its state does not throw. Before that, it sets
 * DialogFragment's private show-state flags by reflection, in place of what the stock show would
 * set.
 */
package com.zalrerex.comon_ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class BaseDialogFragment extends DialogFragment {
    public WeakReference<Context> mContext;

    public BaseDialogFragment() {
    }

    /**
     * The field is looked up on DialogFragment itself, where it is declared. If it is missing or
     * cannot be accessed, the stack trace is printed and show goes on.
     */
    private void setBooleanField(String fieldName, boolean value) {
        try {
            Field declaredField = DialogFragment.class.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.set(this, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = new WeakReference<>(getActivity());

    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        setBooleanField("mDismissed", false);
        setBooleanField("mShownByMe", true);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
