/*
 * Shows the playback's album list and keeps its highlighted row in step with a shared view model.
 * Once the view exists, init builds the adapter with the view model's playback id, fills it from
 * the data manager, and highlights the index held by PlaybackInfo. Tapping a different row records
 * the index, resets the seek bar, posts the index on albumIndexEvent and asks the SDK to play that
 * album. The observer of albumIndexEvent then moves the highlight and scrolls to it. Several
 * base-class hooks are left empty.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentPlaybackAlbumBinding;
import com.zalrerex.cloudlive.newclassiclive.playback.adapter.PlaybackAlbumAdapter;
import com.zalrerex.cloudlive.newclassiclive.playback.viewmodel.PlaybackViewModel;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PlaybackAlbumFragment extends BasePlaybackFragment {
    private NewClassicFragmentPlaybackAlbumBinding mViewBinding;
    private PlaybackAlbumAdapter albumAdapter;
    private final List<AlbumItemEntity> albumList = new ArrayList<>();

    private void init(){
        // The view model is scoped to the activity, so fragments of the same activity share
        // playbackId and albumIndexEvent.
        final PlaybackViewModel viewModel = ViewModelProviders.of(requireActivity()).get(PlaybackViewModel.class);
        albumAdapter = new PlaybackAlbumAdapter(viewModel.playbackId);
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.recyclerview.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#DCE4EB")));
        mViewBinding.recyclerview.setAdapter(albumAdapter);
        // setAlbumList copies the entries into albumList, so later changes to the source list do
        // not reach the adapter unless it is called again.
        setAlbumList(PlaybackDataManage.getInstance().getAlbumList());
        albumAdapter.setSelectSingleItem(PlaybackInfo.getInstance().getCurrentAlbumIndex());
        albumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Tapping the row that is already playing does nothing, so the album is not
                // restarted.
                if(albumAdapter.getSelectItem() == position) return;
                PlaybackInfo.getInstance().setCurrentAlbumIndex(position);
                viewModel.resetSeekBarProgress();
                // postValue delivers later on the main thread. The highlight therefore changes
                // through the observer below rather than immediately here.
                viewModel.albumIndexEvent.postValue(position);
                HtSdk.getInstance().playAlbum((AlbumItemEntity) albumAdapter.getItem(position));
            }
        });

        // Using the view lifecycle owner ties the observer to the view. A recreated view does not
        // pile up duplicate observers.
        viewModel.albumIndexEvent.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                updateCurrentItem(index);
            }
        });
    }

    public static PlaybackAlbumFragment newInstance(){
        return new PlaybackAlbumFragment();
    }

    /**
     * Clears and refills the fragment's own list, and a null source leaves it empty. Before the
     * adapter exists, only the list is filled.
     */
    private void setAlbumList(List<AlbumItemEntity> albumList){
        this.albumList.clear();
        if(albumList != null) this.albumList.addAll(albumList);
        if(albumAdapter != null) albumAdapter.setList(this.albumList);
    }

    @Override
    void getMoreData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        mViewBinding = NewClassicFragmentPlaybackAlbumBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the binding from onCreateView and the view lifecycle owner, and both are
        // ready from this point.
        init();
    }

    @Override
    void resetAdapterData() {

    }

    @Override
    void startAutoScroll() {

    }

    @Override
    void updateAdapter() {
        // Guarded because albumAdapter is only created in init, after the view exists.
        if(albumAdapter != null){
            albumAdapter.notifyDataSetChanged();
        }
    }

    public void updateCurrentItem(int position){
        if(albumAdapter == null) return;
        // Negative indexes are ignored. Index 0 is highlighted without scrolling, while index 4 is
        // highlighted and the list scrolls to bring the fifth row into view.
        if(position >= 0){
            albumAdapter.setSelectSingleItem(position);
            if(position > 0){
                mViewBinding.recyclerview.getLayoutManager().scrollToPosition(position);
            }
        }
    }
}
