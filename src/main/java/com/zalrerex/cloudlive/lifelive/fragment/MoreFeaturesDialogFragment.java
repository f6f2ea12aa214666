package com.zalrerex.cloudlive.lifelive.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.bean.FeatureItem;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentMoreFeaturesBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.comon_ui.documentdownload.DocumentDownloadDialogFragment;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 */
public class MoreFeaturesDialogFragment extends BaseBottomSheetDialogFragment implements BaseDatabindingRecyclerViewAdapter.OnItemClickListener<FeatureItem> {
    /**
     * Items here are static and shared by every instance, so unread counts written into them
     * outlive this dialog and show again the next time it opens.
     */
    private LifeDialogFragmentMoreFeaturesBinding mBinding;
    private BindingRecyclerViewAdapter<FeatureItem> mFeatureAdapter;
    private LifeLiveViewModel mViewModel;
    private static final String EXTRA_TOKEN = "extra_token";
    private String mToken;

    private List<FeatureItem> mFeatureItemList = new ArrayList<>();
    private static SparseArray<FeatureItem> mFeatureItemSparseArray = new SparseArray<>();

    private static int PERSONAL_CENTER = 0;//个人中心
    private static int MALL = 1;//商城
    private static int LINE_SWITCH = 2;//线路切换
    private static int QA = 3;//问答
    private static int REPORT = 4;//举报
    private static int CUSTOM_SERVICE = 5;//客服
    private static int DOCUMENT_DOWNLOAD = 6;//文档下载

    static {
        // Keys match each FeatureItem's own id, which onItemClick switches on. Insertion order
        // here does not affect display order; initFeatureData decides that.
        mFeatureItemSparseArray.put(PERSONAL_CENTER, new FeatureItem(PERSONAL_CENTER, R.mipmap.life_icon_personal_center, R.string.personl_center));
        mFeatureItemSparseArray.put(MALL, new FeatureItem(MALL, R.mipmap.life_icon_mall, R.string.mall));
        mFeatureItemSparseArray.put(CUSTOM_SERVICE, new FeatureItem(CUSTOM_SERVICE, R.mipmap.life_icon_custom_service, R.string.custom_service));
        mFeatureItemSparseArray.put(LINE_SWITCH, new FeatureItem(LINE_SWITCH, R.mipmap.life_icon_line_swith, R.string.line_switch));
        mFeatureItemSparseArray.put(QA, new FeatureItem(QA, R.mipmap.life_icon_qa, R.string.qa));
        mFeatureItemSparseArray.put(REPORT, new FeatureItem(REPORT, R.mipmap.life_icon_report, R.string.report));
        mFeatureItemSparseArray.put(DOCUMENT_DOWNLOAD, new FeatureItem(DOCUMENT_DOWNLOAD, R.mipmap.life_icon_document_download, R.string.document_download));
    }

    private void init() {
        initViewModel();
        initView();
    }

    /**
     * 初始化功能列表数据
     *
     * @param lifeConfig 配置对象
     */
    private void initFeatureData(LifeConfig lifeConfig) {
        // Clearing first means a config without switch data leaves the grid empty rather than
        // showing the previous config's items.
        if (mFeatureItemList == null) {
            mFeatureItemList = new ArrayList<>();
        } else {
            mFeatureItemList.clear();
        }

        if (lifeConfig == null || lifeConfig.global == null || lifeConfig.global.switchX == null) {
            return;
        }

        LifeConfig.GlobalBean.SwitchBean switchBean = lifeConfig.global.switchX;

        LifeConfig.GlobalBean.SwitchBean.MoreBean moreBean = switchBean.more;

        LifeConfig.GlobalBean.SwitchBean.MoreBean.DataBean dataBean = moreBean.data;

        //商城
        if (dataBean.store != null && dataBean.store.enable == 1) {
            mFeatureItemList.add(mFeatureItemSparseArray.get(MALL));
        }
        //客服
        mFeatureItemList.add(mFeatureItemSparseArray.get(CUSTOM_SERVICE));

        //线路切换
        if (dataBean.liveLine == 1) {
            mFeatureItemList.add(mFeatureItemSparseArray.get(LINE_SWITCH));
        }

        //问答
        if (switchBean.question != null && switchBean.question.enable == 1) {
            mFeatureItemList.add(mFeatureItemSparseArray.get(QA));
        }

        //举报
        if (dataBean.report == 1) {
            mFeatureItemList.add(mFeatureItemSparseArray.get(REPORT));
        }

        //下载
        if (switchBean.document != null && switchBean.document.enable == 1) {
            mFeatureItemList.add(mFeatureItemSparseArray.get(DOCUMENT_DOWNLOAD));
        }

        // initViewModel runs before initView, so the adapter can still be null here. initView then
        // passes it this same list.
        if (mFeatureAdapter != null) {
            mFeatureAdapter.setDataList(mFeatureItemList);
        }
    }

    private void initView() {
        // Four columns per row.
        GridLayoutManager feartuerLayoutManager = new GridLayoutManager(getContext(), 4);
        mBinding.rcvFeature.setLayoutManager(feartuerLayoutManager);

        mFeatureAdapter = new BindingRecyclerViewAdapter<FeatureItem>(R.layout.life_item_feature)
                .setDataVariable(BR.feature);
        mFeatureAdapter.setDataList(mFeatureItemList);
        mFeatureAdapter.setItemClickHandlerVariable(BR.clickHandler);
        mFeatureAdapter.setOnItemClickListener(this);
        mBinding.rcvFeature.setAdapter(mFeatureAdapter);

        mBinding.rcvFeature.addItemDecoration(
                new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 24), DensityUtil.dip2px(getContext(), 24), true)
        );
    }

    private void initViewModel() {
        // The ViewModel is scoped to the activity, so this dialog sees the same config and unread
        // counts as the rest of the live screen.
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
        mViewModel.lifeConfig.observe(this, new Observer<LifeConfig>() {
            @Override
            public void onChanged(LifeConfig lifeConfig) {
                initFeatureData(lifeConfig);
            }
        });

        mViewModel.questionUnReadNum.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                FeatureItem featureItem = mFeatureItemSparseArray.get(QA);
                // Negative counts are clamped, e.g. -3 shows as 0.
                featureItem.unReadNum = integer > 0 ? integer : 0;
                int position = mFeatureAdapter.getItemPosition(featureItem);
                // Skips the refresh when the item is not in the current list, e.g. Q&A turned off
                // by config.
                if (position >= 0 && position < mFeatureAdapter.getItemCount()) {
                    mFeatureAdapter.notifyItemChanged(position);
                }
            }
        });

        mViewModel.customServiceViewModel.allCustomerServiceUnReadNum.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                FeatureItem featureItem = mFeatureItemSparseArray.get(CUSTOM_SERVICE);
                featureItem.unReadNum = integer > 0 ? integer : 0;
                int position = mFeatureAdapter.getItemPosition(featureItem);
                if (position >= 0 && position < mFeatureAdapter.getItemCount()) {
                    mFeatureAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    public static MoreFeaturesDialogFragment newInstance(String token) {
        MoreFeaturesDialogFragment moreFeaturesDialogFragment = new MoreFeaturesDialogFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the token is still there when the framework recreates the
        // fragment.
        bundle.putString(EXTRA_TOKEN, token);
        moreFeaturesDialogFragment.setArguments(bundle);
        return moreFeaturesDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mToken = bundle.getString(EXTRA_TOKEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_dialog_fragment_more_features, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onItemClick(View itemView, FeatureItem item) {
        if (item.id == LINE_SWITCH) {
            LineSwitchDialogFragment.newInstance()
                    .show(getActivity().getSupportFragmentManager(), "lineSwitchDialog");
        } else if (item.id == QA) {
            // Clears the Q&A badge before the question list opens.
            mViewModel.clearQuestionUnRead();
            QuestionDialogFragment.newInstance()
                    .show(getActivity().getSupportFragmentManager(), "questionDialog");
        } else if (item.id == REPORT) {
            ReportDialogFragment.newInstance()
                    .show(getActivity().getSupportFragmentManager(), "reportDialog");
        } else if (item.id == MALL) {
            if (mViewModel != null) {
                // Reads the URL from the latest config value; an empty URL makes the tap do
                // nothing.
                String url = mViewModel.lifeConfig.getValue().global.switchX.more.data.store.url;

                if (TextUtils.isEmpty(url)) {
                    return;
                }

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
            return;

        } else if (item.id == CUSTOM_SERVICE) {
            PrivateChatConversationListDialogFragment.newInstance()
                    .show(getFragmentManager(), "customServiceDialog");
            return;
        } else if (item.id == DOCUMENT_DOWNLOAD) {
            // Document download needs the token passed to newInstance; without one the tap is
            // ignored.
            if (TextUtils.isEmpty(mToken)) {
                return;
            }
            DocumentDownloadDialogFragment.newInstance(mToken).show(getFragmentManager(), "DocumentDownloadDialogFragment");
            return;
        } else {
            return;
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dim amount of 0 keeps the content behind the sheet from being darkened.
        getDialog().getWindow().setDimAmount(0f);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding is inflated by now, which initView relies on.
        init();
    }
}
