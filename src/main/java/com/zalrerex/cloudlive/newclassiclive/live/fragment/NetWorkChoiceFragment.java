/*
 * Lists the SDK's network lines in a RecyclerView and switches the SDK to the line the user taps.
 * initAdapter wires the selection callback and getNetWorkList fills the adapter. On a successful
 * switch the fragment records the new host with NetWorkDetectionManager, asks for the list again
 * and closes. Closing goes through the parent fragment, which must be a DialogFragment, because
 * this fragment is embedded in one rather than shown as a dialog itself.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentNetworkChoiceBinding;
import com.zalrerex.cloudlive.newclassiclive.live.adapter.NetWorkChoiceAdapter;
import com.zalrerex.cloudlive.newclassiclive.utils.NetWorkDetectionManager;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import java.util.ArrayList;

/**
 * description ： 切换线路
 */
public class NetWorkChoiceFragment extends Fragment {

    private NewClassicFragmentNetworkChoiceBinding mBinding;
    private NetWorkChoiceAdapter adapter;

    public static NetWorkChoiceFragment newInstance() {
        return new NetWorkChoiceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NewClassicFragmentNetworkChoiceBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the list is requested, because the success callback only
        // fills a non-null adapter.
        init();
        initAdapter();
        getNetWorkList();
    }

    private void init() {
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        adapter = new NetWorkChoiceAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);
        // The item spacing values are given in dp and converted to pixels for the current screen.
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(requireActivity(), 22), DensityUtil.dip2px(requireActivity(), 16), true).setEdgeSpace(1));
        adapter.setOnNetworkSelectedListener((int position, CDNItem entity) -> {
            ArrayList<NetItem> operators = entity.getOperators();
            // Only the first operator of the chosen line is used, or null when the line has none;
            // for a line with operators [A, B] the switch uses A.
            NetItem operator = operators == null || operators.isEmpty() ? null : operators.get(0);
            HtSdk.getInstance().setNetwork(position, operator, new OnSetNetworkCallback() {
                @Override
                public void onSwitchSuccess() {
                    // A null context means the fragment was detached before the callback arrived;
                    // the toast, the host update, the reload and the dismiss are then all skipped.
                    if (getContext() != null) {
                        ToastUtil.show(getContext(), "已切换到 线路" + (position + 1));
                        NetWorkDetectionManager.getInstance().setHost(entity.getHost());
                        getNetWorkList();
                        dismiss();
                    }
                }

                @Override
                public void onSwitchError(String error) {
                    if (getContext() != null) {
                        ToastUtil.show(getContext(), error);
                    }
                }
            });
        });
    }

    /**
     * 获取线路列表
     */
    private void getNetWorkList() {
        HtSdk.getInstance().getNetworkList(new OnGetNetworkChoicesCallback() {
            @Override
            public void onGetChoicesSuccess(NetWorkEntity netWorkEntity) {
                // A null result leaves the current list in place; errors are only logged.
                if (netWorkEntity == null) {
                    return;
                }
                if (adapter != null) {
                    adapter.setNetWorkEntity(netWorkEntity);
                }
            }

            @Override
            public void onGetChoicesError(String error) {
                ZalreRexLogger.d("onGetChoicesError" + error);
            }
        });
    }

    /**
     * dismiss弹窗
     */
    private void dismiss() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            // A parent that is not a DialogFragment makes this cast throw ClassCastException; with
            // no parent, nothing happens.
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.dismiss();
        }
    }
}
