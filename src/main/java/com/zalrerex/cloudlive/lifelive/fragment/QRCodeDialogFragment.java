/*
 * Shows a QR code image with a title in a fixed-size dialog and saves the shown image to the
 * gallery on long press. onCreate reads the arguments set by newInstance, onViewCreated loads the
 * image with Glide, and the close icon dismisses the dialog. Saving reads the bitmap straight from
 * the ImageView, so it works only once a bitmap drawable has been set there.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentQrcodeBinding;
import com.zalrerex.cloudlive.lifelive.utils.BitmapUtil;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.widget.dialogfragment.BaseDialogFragment;
import com.zalrerex.widget.util.DensityUtil;

import java.util.Calendar;

public class QRCodeDialogFragment extends BaseDialogFragment implements View.OnClickListener, View.OnLongClickListener {
    private static final String EXTRA_QRCODE_URL = "qrcodeUrl";
    private static final String EXTRA_TITLE = "title";
    private String mQRcodeUrl, mTitle;

    private LifeDialogFragmentQrcodeBinding mBinding;

    private void init() {
        initView();
    }

    private void initView() {
        // A null or empty URL skips loading, and the image view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(mQRcodeUrl)) {
            Glide.with(this).asBitmap().load(mQRcodeUrl).into(mBinding.ivQRcode);
        }
        mBinding.tvLabel.setText(mTitle);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.ivQRcode.setOnClickListener(this);
        mBinding.ivQRcode.setOnLongClickListener(this);
    }

    public static QRCodeDialogFragment newInstance(String qrcodeUrl, String title) {
        QRCodeDialogFragment dialogFragment = new QRCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_QRCODE_URL, qrcodeUrl);
        bundle.putString(EXTRA_TITLE, title);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close icon is handled, so taps on the code image fall through.
        // dismissAllowingStateLoss dismisses even after the host's state is saved.
        if (id == R.id.ivClose) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments is assumed non-null, which holds for instances made by newInstance.
        mQRcodeUrl = arguments.getString(EXTRA_QRCODE_URL);
        mTitle = arguments.getString(EXTRA_TITLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_dialog_fragment_qrcode, container, false);
        return mBinding.getRoot();
    }

    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.ivQRcode) {
            // The drawable is cast to BitmapDrawable. A null drawable, as when nothing has loaded
            // yet, returns false and leaves the long press unconsumed.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ((ImageView) v).getDrawable();
            if (bitmapDrawable == null) return false;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap == null) {
                ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.qrcode_save_failed));
                return false;
            }
            Calendar now = Calendar.getInstance();
            // The name joins year, 1-based month (Calendar.MONTH counts from 0) and day without
            // zero padding, then an underscore and the current milliseconds to keep names apart.
            // For example, month 3 and day 7 add "37".
            String fileName = "" + now.get(Calendar.YEAR) + (now.get(Calendar.MONTH) + 1) + now.get(Calendar.DAY_OF_MONTH) + "_" + System.currentTimeMillis() + ".jpg";
            Uri uri = null;
            try {
                // If saving throws, uri stays null, so the toast after the catch also reports
                // failure.
                uri = BitmapUtil.saveBitmapToGallery(getActivity(), bitmap, fileName, Bitmap.CompressFormat.JPEG, "image/jpeg");
            } catch (Exception e) {
                ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.qrcode_save_failed));
            }
            ToastUtil.show(getActivity(), uri != null ? getActivity().getResources().getString(R.string.qrcode_saved) : getActivity().getResources().getString(R.string.qrcode_save_failed));
            // Returning true consumes the long press once a save was attempted.
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The dialog window is fixed at 220 by 242 dp, converted to pixels.
            window.setLayout(
                    DensityUtil.dip2px(getActivity(), 220),
                    DensityUtil.dip2px(getActivity(), 242));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }
}
