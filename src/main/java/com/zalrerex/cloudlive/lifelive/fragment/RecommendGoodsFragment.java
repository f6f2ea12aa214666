/*
 * Shows a list of recommended goods from the activity-scoped view model and removes itself when
 * the close view is tapped or after ten seconds with no new list. Each new list cancels and
 * restarts the countdown, so the timer is never running before the first list arrives. Tapping an
 * item either loads its QR image through Glide into the shared target, decodes it with ZXing and
 * opens the decoded text as a VIEW intent, or opens the item's url directly. init runs from
 * onViewCreated, and initView must come before initViewModel because the observer uses both the
 * adapter and the timer.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.LifeFragmentRecommendGoodsBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.config.LifeConfig;

import com.bumptech.glide.request.transition.Transition;

import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

import com.google.zxing.qrcode.QRCodeReader;

/**
 * 推荐商品列表
 */
public class RecommendGoodsFragment extends Fragment implements BaseDatabindingRecyclerViewAdapter.OnItemClickListener<LifeConfig.GoodsBean> {
    private LifeFragmentRecommendGoodsBinding mBinding;
    private BindingRecyclerViewAdapter<LifeConfig.GoodsBean> mGoodsAdapter;
    private LifeLiveViewModel mViewModel;
    /**
     * Created in initView, started on every list emission, and cancelled in close and
     * onDestroyView.
     */
    private CountDownTimer mCountDownTimer;//倒计时关闭

    public RecommendGoodsFragment() {
    }

    public static RecommendGoodsFragment newInstance() {
        return new RecommendGoodsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_fragment_recommend_goods, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        mGoodsAdapter = new BindingRecyclerViewAdapter<>(R.layout.life_item_recommend_goods);
        // Each row binds its bean to BR.goods and this adapter's click handler to BR.clickHandler,
        // so row clicks arrive in onItemClick.
        mGoodsAdapter.setDataVariable(BR.goods)
                .setItemClickHandlerVariable(BR.clickHandler)
                .setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(mGoodsAdapter);
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        //添加自动关闭
        mCountDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // After detach getActivity returns null, so a late finish does nothing instead of
                // trying to remove a detached fragment.
                if (getActivity() == null) return;
                close();
            }
        };
    }

    private void close() {
        // Cancelling first stops the timer from calling close a second time after a manual close.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        if (isAdded()) {
            // commitNowAllowingStateLoss removes the fragment at once, even if the activity has
            // already saved its state, for example when the timer fires in the background.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                    .remove(this)
                    .commitNowAllowingStateLoss();
        }
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one LifeLiveViewModel instance with the
        // activity's other fragments.
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
        mViewModel.recommendGoodList.observe(this, new Observer<List<LifeConfig.GoodsBean>>() {
            @Override
            public void onChanged(List<LifeConfig.GoodsBean> list) {
                if (mCountDownTimer != null) {
                    // Cancel then start restarts the full ten-second window: lists arriving at 0 s
                    // and 7 s make the panel close at 17 s.
                    mCountDownTimer.cancel();//重置倒计时
                }
                mGoodsAdapter.setDataList(list);
                if (mCountDownTimer != null) mCountDownTimer.start();//开始倒计时
            }
        });
    }

    private List<LifeConfig.GoodsBean> filterGoods(List<LifeConfig.GoodsBean> list) {
        if (list == null || list.isEmpty()) return list;

        List<LifeConfig.GoodsBean> result = new ArrayList<>();
        for (LifeConfig.GoodsBean goodsBean : list) {
            if (goodsBean.putaway == 0) {
                continue;
            }
            result.add(goodsBean);
        }

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops onFinish from running after the view is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mViewModel = null;

    }

    @Override
    public void onItemClick(View view, LifeConfig.GoodsBean bean) {
        //清除资源
        Glide.with(RecommendGoodsFragment.this).clear(this.simpleTarget);
        // Only a pay value of 2 with a non-null qrcode takes the QR path; any other item falls
        // back to its url when that is non-empty.
        if (bean.pay == 2 && bean.qrcode != null) {//加载二维码图片并解析
            Glide.with(RecommendGoodsFragment.this)
                    .asBitmap()
                    .load(bean.qrcode)
                    .into(simpleTarget);
        } else if (!TextUtils.isEmpty(bean.url)) {
            try {
                Uri uri = Uri.parse(bean.url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * One target serves every click, so at most one QR image load is in flight at a time.
     */
    SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap bmp, @Nullable Transition<? super Bitmap> transition) {
            // Glide delivers the bitmap on the main thread, so the decode and startActivity below
            // run there.
            parseQRCodeWithBitmap(bmp);
        }
    };

    private void parseQRCodeWithBitmap(Bitmap bmp) {
        if (bmp == null) return;
        int width, height;
        //得到图像的宽高度
        width = bmp.getWidth();
        height = bmp.getHeight();
        //把位图矩阵转移到数组中
        int[] pixels = new int[width * height];

        // Stride equals width, so rows are packed back to back as RGBLuminanceSource expects.
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // HybridBinarizer turns the luminance values into the black-and-white matrix that
        // QRCodeReader reads.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

        QRCodeReader reader = new QRCodeReader();
        Result result = null;

        try {

            // decode throws when no QR code is found, leaving result null so nothing is opened.
            result = reader.decode(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            String text = result.getText();
            if (!TextUtils.isEmpty(text)) {
                Uri uri = Uri.parse(text);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // ActivityNotFoundException is raised when no installed app handles the
                    // decoded text's scheme.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
