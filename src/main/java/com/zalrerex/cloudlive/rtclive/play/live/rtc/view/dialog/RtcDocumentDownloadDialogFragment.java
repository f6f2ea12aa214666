/*
 * Shows a cancelable, frameless dialog pinned to the bottom-right, 360dp wide and full height,
 * hosting a RtcDocumentDownloadFragment for the token given to newInstance. onCreate reads the
 * token from the arguments, and init embeds the child fragment only when that token is non-empty,
 * so init relies on onCreate having run first.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcDialogFragmentDocumentDownloadBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.BaseDialogFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcDocumentDownloadFragment;
import com.zalrerex.widget.util.DensityUtil;

/**
 * 素材下载弹窗
 */
public class RtcDocumentDownloadDialogFragment extends BaseDialogFragment<RtcDialogFragmentDocumentDownloadBinding> {

  private static final String EXTRA_TOKEN = "extra_token";
  private String mToken;

  /**
   * The token is stored in the arguments bundle so it survives the fragment being recreated; a
   * dialog built any other way has no arguments for onCreate to read.
   */
  public static RtcDocumentDownloadDialogFragment newInstance(String token) {
    RtcDocumentDownloadDialogFragment fragment = new RtcDocumentDownloadDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_TOKEN, token);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rtc_dialog_fragment_document_download;
  }

  @Override
  protected void init() {

    // With a null or empty token the container stays empty and the dialog opens blank.
    if(!TextUtils.isEmpty(mToken)) {
      FragmentTransaction ft = getChildFragmentManager().beginTransaction();
      RtcDocumentDownloadFragment documentDownloadFragment = RtcDocumentDownloadFragment.newInstance(mToken);
      ft.replace(R.id.fragment_container, documentDownloadFragment);
      // Commits synchronously so the child exists at once, and does not throw if the state was
      // already saved.
      ft.commitNowAllowingStateLoss();
    }

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.OTMVoteDialogFragment);

    mToken = getArguments().getString(EXTRA_TOKEN);
  }

  @Override protected void setWindowAttribute() {
    setCancelable(true);
    Window window = getDialog().getWindow();
    window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
    final View view = window.getDecorView();
    view.setPadding(0, 0, 0, 0);
    window.setWindowAnimations(R.style.pop_enter_exit_anim);
    window.setLayout((int)DensityUtil.dip2px(getContext(), 360), ViewGroup.LayoutParams.MATCH_PARENT);
  }


}
