package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;

/**
 * 直播菜单弹窗：全屏直播时在底部弹出菜单页。聊天与邀请已在直播画面上，所以菜单不显示这两页。
 */
public class MenuDialogFragment extends BaseBottomSheetDialogFragment {

    public static MenuDialogFragment newInstance() {
        return new MenuDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.life_dialog_fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, MenuFragment.newInstance(true)).commit();
        }
    }
}
