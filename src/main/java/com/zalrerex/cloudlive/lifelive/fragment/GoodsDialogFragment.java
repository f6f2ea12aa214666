package com.zalrerex.cloudlive.lifelive.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.utils.BitmapUtil;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表弹窗：直播间上架的商品（putaway 为 0 的不显示）。点购买链接打开商品页，长按二维码保存到相册。
 */
public class GoodsDialogFragment extends BaseBottomSheetDialogFragment {
    private BindingRecyclerViewAdapter<LifeConfig.GoodsBean> goodsAdapter;

    public static GoodsDialogFragment newInstance() {
        return new GoodsDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.life_dialog_fragment_goods, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        goodsAdapter = new BindingRecyclerViewAdapter<>(R.layout.life_item_goods);
        goodsAdapter.setDataVariable(BR.goods).setItemClickHandlerVariable(BR.clickHandler);
        goodsAdapter.setOnItemClickListener(new BaseDatabindingRecyclerViewAdapter.OnItemClickListener<LifeConfig.GoodsBean>() {
            @Override
            public void onItemClick(View v, LifeConfig.GoodsBean goods) {
                if (goods == null || TextUtils.isEmpty(goods.url)) {
                    return;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goods.url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        goodsAdapter.setOnItemLongClickListener(new BaseDatabindingRecyclerViewAdapter.OnItemLongClickListener<LifeConfig.GoodsBean>() {
            @Override
            public void onItemLongClick(View v, LifeConfig.GoodsBean goods) {
                saveQRCode(v);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);

        LifeConfig lifeConfig = ViewModelProviders.of(requireActivity()).get(LifeLiveViewModel.class).lifeConfig.getValue();
        updateGoodsList(lifeConfig != null ? lifeConfig.goods : null);
    }

    public void updateGoodsList(List<LifeConfig.GoodsBean> goodsBeanList) {
        if (goodsAdapter == null) {
            return;
        }
        List<LifeConfig.GoodsBean> list = new ArrayList<>();
        if (goodsBeanList != null) {
            for (LifeConfig.GoodsBean goods : goodsBeanList) {
                if (goods.putaway != 0) {
                    list.add(goods);
                }
            }
        }
        goodsAdapter.setDataList(list);
    }

    private void saveQRCode(View v) {
        Drawable drawable = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Uri uri = null;
        try {
            uri = BitmapUtil.saveBitmapToGallery(requireContext(), bitmap, "goods_" + System.currentTimeMillis() + ".jpg",
                    Bitmap.CompressFormat.JPEG, "image/jpeg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.show(getContext(), getString(uri != null ? R.string.qrcode_saved : R.string.qrcode_save_failed));
    }
}
