/*
 * A bottom-sheet dialog that lists the available CDN lines as tabs and switches playback to the
 * line the user picks. It uses the activity-scoped LifeLiveViewModel. The view model is set in
 * onViewCreated, and the first onResume then loads the line list once. Loading rebuilds the tab
 * titles and marks the line flagged as selected. Selecting a tab calls setNetwork with that line's
 * index and its first operator. All subscriptions go into one CompositeDisposable, which is
 * cleared in onDetach.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentLineSwitchBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路切换弹框
 */
public class LineSwitchDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Inflated in onCreateView; the tab strip and the root height in onStart are read through it.
     */
    private LifeDialogFragmentLineSwitchBinding mBinding;
    /**
     * Activity-scoped, so it is the same instance the host activity and its other fragments use.
     */
    private LifeLiveViewModel mViewModel;

    /**
     * Tab position i always refers to cdnItems.get(i), because exactly one title is built per
     * item, in order.
     */
    private List<CDNItem> cdnItems = new ArrayList<>();
    /**
     * Ensures the line list is fetched only on the first onResume, not every time the dialog comes
     * back to the foreground.
     */
    private boolean isInited = false;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    //获取线路列表
    private void getNetworkList() {
        mDisposables.add(mViewModel.getNetworkList().subscribe(new Consumer<NetWorkEntity>() {
            @Override
            public void accept(NetWorkEntity netWorkEntity) throws Exception {
                // Falls back to the first tab when no item is flagged as selected.
                int selectedIndex = 0;
                cdnItems.clear();
                // The field is replaced by the entity's list, so later tab taps index into this
                // new list.
                cdnItems = netWorkEntity.getCdnItems();
                // With no lines the tab strip keeps whatever it showed before.
                if (cdnItems.isEmpty()) {
                    return;
                }
                List<String> titles = new ArrayList<>();
                int size = cdnItems.size();
                for (int i = 0; i < size; i++) {
                    CDNItem item = cdnItems.get(i);
                    // Titles are numbered from 1, so the item at index 0 gets the title formatted
                    // with 1.
                    titles.add(getResources().getString(R.string.netword_line_title, i + 1));
                    // If several items are flagged, the last one wins; for [a, b(selected), c]
                    // selectedIndex ends as 1.
                    if (item.isSelected()) {
                        selectedIndex = titles.size() - 1;
                    }
                }
                if (titles.isEmpty()) {
                    return;
                }
                // Tab data must be set before setCurrentTab so that the index exists in the strip.
                mBinding.tlLine.setTabData(titles.toArray(new String[0]));
                mBinding.tlLine.setCurrentTab(selectedIndex);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // getActivity is null once the fragment is detached, and in that case no toast is
                // shown.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        mBinding.tlLine.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Ignores taps that arrive before the list has loaded or before the view model is
                // set.
                if (cdnItems.isEmpty() || mViewModel == null) {
                    return;
                }
                CDNItem cdnItem = cdnItems.get(i);
                // Requires each line to carry at least one operator, since only the first one is
                // sent along with the tab index.
                mDisposables.add(mViewModel.setNetwork(i, cdnItem.getOperators().get(0)).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
            }

            // Tapping the tab that is already selected does not switch the line again.
            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
    }

    public static LineSwitchDialogFragment newInstance() {
        return new LineSwitchDialogFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_dialog_fragment_line_switch, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDetach() {
        // Clearing disposes pending requests so their callbacks do not touch the binding after
        // detach, and the container stays reusable.
        mDisposables.clear();
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isInited) {
            getNetworkList();
            isInited = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A dim amount of 0 leaves the content behind the sheet unshaded.
            dialog.getWindow().setDimAmount(0f);
            // Fixes the sheet height at 160dp, converted to pixels for this device.
            mBinding.getRoot().getLayoutParams().height = DensityUtil.dip2px(getContext(), 160);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Sets mViewModel here, before onResume calls getNetworkList, which depends on it.
        init();
    }

}
