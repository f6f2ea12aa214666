/*
 * Asks the user to confirm opening a link from the chat, showing the URL that newInstance stores
 * in the arguments bundle. Keeping the URL in the arguments lets it survive the fragment being
 * recreated. onViewCreated reads it back, shows it, and wires three buttons: close and cancel only
 * dismiss, while confirm hands the URL to ACTION_VIEW and then dismisses whether or not an app
 * accepted it.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentVisitChatUrlBinding;

/**
 * 访问聊天中的链接：确认后用浏览器打开
 */
public class VisitChatUrlDialogFragment extends DialogFragment {
    private static final String EXTRA_URL = "url";
    private NewClassicFragmentVisitChatUrlBinding mViewBinding;

    /**
     * Create through this factory: onViewCreated calls requireArguments(), which throws when no
     * arguments were set.
     */
    public static VisitChatUrlDialogFragment newInstance(String url) {
        VisitChatUrlDialogFragment fragment = new VisitChatUrlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = NewClassicFragmentVisitChatUrlBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = requireArguments().getString(EXTRA_URL);
        mViewBinding.tvUrl.setText(url);
        mViewBinding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        mViewBinding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        mViewBinding.tvConfirm.setOnClickListener(v -> {
            try {
                // When no installed app handles the URL the exception is swallowed, and the dialog
                // still closes below.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
            // The AllowingStateLoss variant avoids an exception if the tap lands after the host
            // has saved its state.
            dismissAllowingStateLoss();
        });
    }
}
