package com.zalrerex.comon_ui.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 子页面的返回：back 为 true 时回到所在栈的上一页（没有上一页时关闭外层弹窗），为 false 时关闭外层弹窗
 */
public class FragmentCallBackUtil {

    public static void callfragmentBack(Fragment fragment, boolean back) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        if (back && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof DialogFragment) {
            ((DialogFragment) parentFragment).dismissAllowingStateLoss();
        }
    }
}
