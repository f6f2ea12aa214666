/*
 * Shows a bottom-sheet list of private chat conversations and opens a selected one inside the same
 * dialog. onViewCreated builds the list first, then wires the activity-scoped
 * PrivateChatViewModel. Its conversation-list LiveData fills the adapter, and its update LiveData
 * refreshes single rows by index. Tapping a row marks it read and pushes a PrivateChatFragment
 * onto the child back stack. The dialog's key listener pops that stack on back, so an open
 * conversation closes before the dialog does.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentCustomServiceListBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemCustomServiceBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.cloudlive.lifelive.viewmodel.PrivateChatViewModel;
import com.zalrerex.sdk.module.PrivateChatConversationInfo;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class PrivateChatConversationListDialogFragment extends BaseBottomSheetDialogFragment implements DialogInterface.OnKeyListener {
    private LifeDialogFragmentCustomServiceListBinding mBinding;
    private BindingRecyclerViewAdapter<PrivateChatConversationInfo> customServiceAdapter;
    private PrivateChatViewModel mCustomServiceViewModel;

    /**
     * initView runs first because the list observer writes straight into customServiceAdapter,
     * which must exist before any LiveData value arrives.
     */
    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        customServiceAdapter = new BindingRecyclerViewAdapter<PrivateChatConversationInfo>(R.layout.life_item_custom_service)
                .setDataVariable(BR.data)
                .setOnCreateViewHolderListener((viewBinding, viewType) -> {
                    // Each row gets one badge bound to its avatar when the holder is created. The
                    // badge is given the id badgeView so the bind step can find it again on
                    // recycled holders instead of making a new one.
                    LifeItemCustomServiceBinding binding = (LifeItemCustomServiceBinding) viewBinding;
                    ((QBadgeView) new QBadgeView(binding.getRoot().getContext()).bindTarget(binding.ivAvator)
                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgeTextSize(11, true)
                            .setBadgePadding(6, true)
                            .setBadgeBackground(Color.parseColor("#F65555"))
                            .setBadgeTextColor(Color.parseColor("#FFFFFF"))
                            .setBadgeMargin(-3, true))
                            .setId(R.id.badgeView);
                })
                .setOnBindViewHolderListener((viewBinding, data, position) -> {
                    LifeItemCustomServiceBinding binding = (LifeItemCustomServiceBinding) viewBinding;
                    QBadgeView badgeView = binding.getRoot().findViewById(R.id.badgeView);
                    // A row whose badge cannot be found is left as it is.
                    if (badgeView == null) return;
                    // The badge starts hidden and only a positive unread count shows it. For
                    // example, 3 shows "3", while 0 hides it, so a recycled row never keeps an old
                    // number.
                    int visibility = View.GONE;
                    if (data.getUnReadNum() > 0) {
                        badgeView.setBadgeNumber(data.getUnReadNum());
                        visibility = View.VISIBLE;
                    }
                    badgeView.setVisibility(visibility);
                })
                .setItemClickHandlerVariable(BR.clickHandler);
        customServiceAdapter.setHasStableIds(true);
        customServiceAdapter.setOnItemClickListener((view, data) -> {
            // The conversation is marked read before it opens, so its unread badge in the list can
            // clear.
            mCustomServiceViewModel.setPrivateChatRead(data.getXid());
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            PrivateChatFragment fragment = PrivateChatFragment.newInstance(data.getXid());
            // Replacing the container and adding to the back stack lets onKey's popBackStack
            // return to the list.
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });
        mBinding.recyclerView.setAdapter(customServiceAdapter);

        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dip2px(getActivity(), 10), false));
        // The key listener goes on the dialog itself because back presses in a dialog reach the
        // dialog window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }

    private void initViewModel() {
        // The view model is the field of the activity's LifeLiveViewModel. This list and
        // PrivateChatFragment therefore share one PrivateChatViewModel and its state.
        mCustomServiceViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class).customServiceViewModel;
        mCustomServiceViewModel
                .privateChatConversationListLiveData
                .observe(this, conversationListObserver);
        mCustomServiceViewModel
                .updateConversationListLiveData
                .observe(getViewLifecycleOwner(), updateConversationObserver);

        // The load is requested only after both observers are attached, so its result arrives
        // through conversationListObserver.
        mCustomServiceViewModel.getPrivateChatConversationList();
    }

    public static PrivateChatConversationListDialogFragment newInstance() {
        return new PrivateChatConversationListDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_dialog_fragment_custom_service_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // If the child manager holds any fragment, back pops the open conversation and consumes
        // the event. Otherwise the method returns false, so the dialog handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            List<Fragment> fragments = childFragmentManager.getFragments();
            if (!fragments.isEmpty()) {
                childFragmentManager.popBackStack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The background behind the sheet is not dimmed, and the sheet content is fixed at
            // 433dp converted to pixels.
            window.setDimAmount(0);//设置背景遮罩
            mBinding.getRoot().getLayoutParams().height = DensityUtil.dip2px(getContext(), 433);
        }
    }

    /**
     * Each emission replaces the adapter's whole list.
     */
    Observer<List<PrivateChatConversationInfo>> conversationListObserver = (chatEntityList) -> {
        customServiceAdapter.setDataList(chatEntityList);
    };

    /**
     * index is an adapter position. For example, 2 rebinds the third row, which re-runs the bind
     * listener so its badge updates.
     */
    Observer<Integer> updateConversationObserver = (index) -> {
        if (customServiceAdapter != null)
            customServiceAdapter.notifyItemChanged(index);
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }
}
