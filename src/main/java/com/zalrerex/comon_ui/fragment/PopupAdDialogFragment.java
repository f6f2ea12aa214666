/*
 * Shows a popup ad built from the PopupItem passed in through newInstance, with its image loaded
 * by Glide and bounded to a share of the screen size. A CountDownTimer built from the item's
 * duration in seconds closes the dialog when it runs out. onPause records that the dialog was
 * paused, each tick stores the remaining time, and onResume uses both to restart the timer from
 * where it stopped. A tap on the image hands the item to the click listener when it has a url. The
 * save button downloads the image, which below Android Q first needs the storage write permission.
 */
package com.zalrerex.comon_ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentPopupAdBinding;
import com.zalrerex.comon_ui.util.DownloadPictureUtil;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.widget.dialogfragment.BaseDialogFragment;

public class PopupAdDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the PopupItem and onCreate reads it back.
     */
    private static final String EXTRA_POPUP_DATA = "popup_data";
    private PopupItem mPopupItem;
    /**
     * Set on each save click to img1, or to img when img1 is empty, and read by
     * downloadCurrentImg, including the later call made after a permission grant.
     */
    private String currentItemOriginPathUrl = "";
    private CountDownTimer mCountDownTimer;
    private OnPopUpAdCloseListener onPopUpAdCloseListener;
    private OnPopUpClickListener onPopUpClickListener;

    private CommonDialogFragmentPopupAdBinding mBinding;

    /**
     * isPause and currentTime work together: onPause sets isPause, each tick stores the remaining
     * milliseconds, and onResume restarts from that remainder only when both are set.
     */
    private boolean isPause = false;
    private long currentTime = 0;

    /**
     * From Android Q the download runs with no permission check. Below it, the download runs when
     * write permission is granted. If the system says a rationale should be shown, meaning the
     * user declined before, a toast reports the failure. Otherwise permission is requested with
     * request code 1, which onRequestPermissionsResult matches.
     */
    private void checkAndDownload() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadCurrentImg();
        } else {
            //检查写入权限
            int checkPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                downloadCurrentImg();
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //用户拒绝过权限
                    ToastUtil.show(requireContext(), getString(R.string.common_toast_deny_permission_save_failed));
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }
    }

    private void close() {
        // The pause state is cleared only together with a live timer. The listener is notified
        // before dismissal, which allows state loss so that a timer finish after the state is
        // saved does not throw.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            isPause = false;
            currentTime = 0;
        }
        if (onPopUpAdCloseListener != null) {
            onPopUpAdCloseListener.onPopUpAdClose();
        }
        dismissAllowingStateLoss();
    }

    private void downloadCurrentImg() {
        // The application context is passed so the download is not tied to this fragment's
        // activity.
        DownloadPictureUtil.downloadPicture(requireContext().getApplicationContext(), currentItemOriginPathUrl);
    }

    private void init() {
        initView();
        initViewModel();
    }

    /**
     * Each call replaces the field with a new timer that ticks every second, and the caller must
     * start it.
     */
    private void initCountDownTimer(long time) {
        mCountDownTimer = new CountDownTimer(time, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick can arrive after the fragment is detached, so it is skipped when there is
                // no activity.
                if (getActivity() == null) return;
                currentTime = millisUntilFinished;
                // Seconds are rounded up for the label, so 4980 ms remaining gives 4980 / 1000 =
                // 4, plus 1, which shows 5.
                mBinding.tvTime.setText(getActivity().getResources().getString(R.string.common_popup_ad_time_lable, (int) (millisUntilFinished / 1000L) + 1));
            }

            @Override
            public void onFinish() {
                close();
            }
        };
    }

    private void initView() {
        mBinding.ivClose.setOnClickListener(this);
        mBinding.ivPopup.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        String imgUrl;
        // img1 is preferred and img is the fallback. When both are empty no image is loaded.
        imgUrl = mPopupItem.img1;
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = mPopupItem.img;
        }
        //头图，整个弹窗能显示的最大限度，用来设置宽高
        mBinding.ivPopup.setMaxWidth((int) (DensityUtil.getScreenWidth(requireActivity()) * 0.8f));
        // On a 1080 px wide screen the image can be at most 1080 * 0.8 = 864 px wide.
        mBinding.ivPopup.setMaxHeight((int) (DensityUtil.getScreenHeight(requireActivity()) * 0.65f));
        if (!TextUtils.isEmpty(imgUrl)) {
            com.bumptech.glide.Glide.with(requireActivity()).load(imgUrl).into(mBinding.ivPopup);
        }
        mBinding.setData(mPopupItem);
        // This applies the binding at once instead of on the next frame.
        mBinding.executePendingBindings();
        // The save button shows only when saveButton is exactly 1.
        mBinding.tvSave.setVisibility(mPopupItem.saveButton == 1 ? View.VISIBLE : View.GONE);
    }

    private void initViewModel() {

    }

    public static PopupAdDialogFragment newInstance(PopupItem popupItem) {
        PopupAdDialogFragment fragment = new PopupAdDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_POPUP_DATA, popupItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            close();
        } else if (v.getId() == R.id.ivPopup) {
            // Taps on the image are ignored when the item has no url, and the listener receives
            // the whole item.
            if (TextUtils.isEmpty(mPopupItem.url)) return;
            if (onPopUpClickListener != null) onPopUpClickListener.onPopUpClick(mPopupItem);
        } else if (v.getId() == R.id.tv_save) {
            String imgUrl = mPopupItem.img1;
            currentItemOriginPathUrl = TextUtils.isEmpty(imgUrl) ? mPopupItem.img : imgUrl;
            checkAndDownload();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // mPopupItem stays null without arguments, and initView reads its fields, so instances
            // should come from newInstance.
            mPopupItem = bundle.getParcelable(EXTRA_POPUP_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.common_dialog_fragment_popup_ad, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so that onResume continues from currentTime instead of the full
        // duration.
        isPause = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // Each result is handled on its own: a grant starts the download and a denial shows
            // the failure toast.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) { //成功
                    downloadCurrentImg();
                } else {
                    ToastUtil.show(requireContext(), getString(R.string.common_toast_deny_permission_save_failed));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the dialog was paused with 3200 ms left, a 3200 ms timer is built. Otherwise the full
        // duration is used, so a duration of 5 gives 5000 ms.
        if (currentTime != 0 && isPause) {
            initCountDownTimer(currentTime);
        } else if (mPopupItem != null) { //持续时间，毫秒值
            initCountDownTimer(mPopupItem.duration * 1000L);
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
            isPause = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (this.getDialog() != null) {
            // Taps outside do not close the dialog, so only the close icon or the timer's end
            // closes it.
            this.getDialog().setCanceledOnTouchOutside(false);
        }
        init();
    }

    public void setOnPopUpAdCloseListener(OnPopUpAdCloseListener onPopUpAdCloseListener) {
        this.onPopUpAdCloseListener = onPopUpAdCloseListener;
    }

    public void setOnPopUpClickListener(OnPopUpClickListener onPopUpClickListener) {
        this.onPopUpClickListener = onPopUpClickListener;
    }

    /**
     * Called from close(), whether that came from the close icon or the timer's end, just before
     * the dialog is dismissed.
     */
    public interface OnPopUpAdCloseListener {
        void onPopUpAdClose();
    }

    public interface OnPopUpClickListener {
        void onPopUpClick(PopupItem popupItem);
    }
}
