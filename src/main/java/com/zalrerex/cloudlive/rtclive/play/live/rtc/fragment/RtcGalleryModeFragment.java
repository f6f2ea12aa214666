/*
 * Shows the participants' videos in a grid RecyclerView whose on-screen size tracks how many
 * videos there are. initData binds the layout, watches the live status to show or hide the grid,
 * registers this fragment as the view model's video-data listener and builds the adapter. Each
 * data callback re-sizes the grid through setVideoLayoutWidthHeight and then refreshes the
 * adapter. Double taps and full-screen buttons go through videoFullScreen, which toggles one cell
 * with the view model's full-screen helper and records isVideoFull so that a later removal can
 * close full screen; modeType comes from the host activity in onAttach.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.consts.LiveStatusEventType;
import com.zalrerex.cloudlive.rtclive.databinding.RtcGalleryModeLayoutBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.activity.LiveOneToOneNativeActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.GalleryModeVideoAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.sdk.HtSdk;

/**
 * <p>视频在视频界面显示
 *
 */

public class RtcGalleryModeFragment extends BaseRtcLiveModeFragment implements BaseLiveRtcViewModel.OnVideoDataChangeListener {
    private GalleryModeVideoAdapter galleryModeVideoAdapter;
    private RtcGalleryModeLayoutBinding binding;
    /**
     * Set only after videoFullScreen finds the cell's view; notifyItemRemoved reads it to decide
     * whether to close full screen first.
     */
    private boolean isVideoFull; //是否视频全屏

    /**
     * Stays 0 unless the host activity is LiveOneToOneNativeActivity, and any value other than 1
     * makes videoFullScreen cast the view model to LiveOneToMultiViewModel.
     */
    private int modeType; //模式区分，1为一对一，其他为一对多

    /**
     * Registered in initData with this fragment as lifecycle owner; LIVE_WAIT falls through to
     * LIVE_STOP, and other event types are ignored.
     */
    protected Observer liveStatusObserver = new Observer<ViewModelEvent>(){
        @Override
        public void onChanged(ViewModelEvent message) {
            if(message == null){
                return;
            }
            switch (message.getType()){
                case LiveStatusEventType.LIVE_START://显示白板或ppt
                    showView();
                    break;
                case LiveStatusEventType.LIVE_WAIT://隐藏涂鸦、白板、ppt等
                case LiveStatusEventType.LIVE_STOP://隐藏涂鸦
                    hideView();
                    break;
            }
        }
    };

    private void closeVideoFullScreen() {
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
    }

    private void hideView() {
        // The binding is assigned in initData, so status events before then are dropped.
        if(binding == null){
            return;
        }
        binding.rvGalleryVideo.setVisibility(View.GONE);
    }

    private void initAdapter() {
        galleryModeVideoAdapter = new GalleryModeVideoAdapter();
        galleryModeVideoAdapter.setDataList(baseViewModel.getVideoList());
        binding.rvGalleryVideo.setAdapter(galleryModeVideoAdapter);
        // Six spans let one row hold 1, 2 or 3 equal cells, using span sizes of 6, 3 and 2.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        binding.rvGalleryVideo.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span depends on the total count, not on the position, so every cell gets the
                // same width: 3 videos give span 3 (2 columns), and 5 videos give span 2 (3
                // columns).
                int size = baseViewModel.getVideoList().size();
                if(size == 1){
                    return 6;
                }else if(size >= 2 && size <= 4){
                    return 3;
                }else{
                    return 2;
                }
            }
        });
        // Sizes the grid for the current count before any callback arrives.
        setVideoLayoutWidthHeight();
        galleryModeVideoAdapter.setOnItemDoubleClickListener((data, position) -> videoFullScreen(data, true));
        galleryModeVideoAdapter.setOnFullScreenListener(new GalleryModeVideoAdapter.OnFullScreenListener() {
            @Override
            public void onExitFullScreen(VideoStatusData data) {
                videoFullScreen(data, false);
            }

            @Override
            public void onFullScreen(VideoStatusData data) {
                videoFullScreen(data, true);
            }
        });
    }

    public static RtcGalleryModeFragment newInstance() {
        
        Bundle args = new Bundle();
        RtcGalleryModeFragment fragment = new RtcGalleryModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置rv的高与宽（按4：3比例）
     */
    private void setVideoLayoutWidthHeight() {
        // Counts map to columns x rows as 1→1x1, 2→2x1, 3–4→2x2, 5–6→3x2 and anything else, 0
        // included, →3x3; the 2 and 5–6 cases first shrink the screen area to 80%.
        int videoCount = baseViewModel.getVideoList().size();//视频数量
        int screenHeight = DensityUtil.getScreenHeight(getActivity());//屏幕高
        int screenWidth = DensityUtil.getScreenWidth(getActivity());//屏幕宽

        int widthItemCount; //宽度个数
        int heightItemCount; //高度个数
        if(videoCount == 1){
            widthItemCount = 1;
            heightItemCount = 1;
        }else if(videoCount == 2){
            widthItemCount = 2;
            heightItemCount = 1;
            screenWidth = (int) (screenWidth * 0.8);
            screenHeight = (int) (screenHeight * 0.8);
        }else if(videoCount > 2 && videoCount <= 4){
            widthItemCount = 2;
            heightItemCount = 2;
        }else if(videoCount > 4 && videoCount <= 6){
            widthItemCount = 3;
            heightItemCount = 2;
            screenWidth = (int) (screenWidth * 0.8);
            screenHeight = (int) (screenHeight * 0.8);
        }else {
            widthItemCount = 3;
            heightItemCount = 3;
        }
        // This value is the grid width that gives 4:3 cells at full height, and
        // screenHeight/heightItemCount is integer division before the cast. For 2 videos on
        // 1920x1080, scaled to 1536x864: 864/0.75*2=2304 > 1536, so the height becomes
        // 1536/2*0.75*1=576. For 4 videos: 540/0.75*2=1440 ≤ 1920, so the width is 1440 and the
        // height stays 1080.
        int tempHeight = (int) ((double) (screenHeight / heightItemCount) / 0.75 * widthItemCount);
        if(tempHeight > screenWidth){
            screenHeight = (int) ((double) (screenWidth / widthItemCount) * 0.75 * heightItemCount);
        }else{
            screenWidth = tempHeight;
        }

        // The existing params object is changed in place; the callers then refresh the adapter.
        ViewGroup.LayoutParams layoutParams = binding.rvGalleryVideo.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
    }

    private void showView() {
        if(binding == null){
            return;
        }
        binding.rvGalleryVideo.setVisibility(View.VISIBLE);
    }

    private void videoFullScreen(VideoStatusData data, boolean isFull) {
        // Full-screen requests are ignored outside a live session.
        if(!baseViewModel.isLiving()){
            return;
        }
        // The list index is looked up through the layout manager, which returns null for -1 or for
        // a position with no attached view. The method then returns without updating isVideoFull.
        int position = baseViewModel.getVideoList().indexOf(data);
        ViewGroup item = (ViewGroup) binding.rvGalleryVideo.getLayoutManager().findViewByPosition(position);
        if(item == null)
            return;
        isVideoFull = isFull;
        BaseDatabindingAdapter.ViewHolder viewHolder = (BaseDatabindingAdapter.ViewHolder) binding.rvGalleryVideo.getChildViewHolder(item);
        baseViewModel.getFullScreenHelper().toggleVideoFullScreen(item, isFull);
        // Puts the new state into the cell's fullscreen binding variable so the bound item layout
        // matches the helper's toggle.
        viewHolder.getBinding().setVariable(BR.fullscreen, isFull);
        // In one-to-many mode, the view model is told which xid is full screen; -1 means none.
        if(modeType != 1){
            ((LiveOneToMultiViewModel)baseViewModel).setFullScreenXId(isFull ? data.getXid() : -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rtc_gallery_mode_layout;
    }

    @Override
    protected void initData() {
        binding = (RtcGalleryModeLayoutBinding) getBinding();
        // An early return here also skips registering the listener and creating the adapter; the
        // notify callbacks below that check the adapter return when it is null.
        if(baseViewModel == null || HtSdk.getInstance() == null){
            return;
        }
        if(binding == null){
            return;
        }
        // The SDK gets the liveStatus view as its live-status controller.
        HtSdk.getInstance().setLiveStatusViewController(binding.liveStatus);
        baseViewModel.getliveStatusLiveData().observe(this, liveStatusObserver);
        baseViewModel.setOnVideoDataChangeListener(this);
        initAdapter();
        // A single tap on a cell and a tap on the root view both report a live-mode click to the
        // view model.
        galleryModeVideoAdapter.setOnItemClickListener((data, position) -> {
            if(baseViewModel != null)
                baseViewModel.setLiveModeClick();
        });
        binding.getRoot().setOnClickListener(v -> {
            if(baseViewModel != null)
                baseViewModel.setLiveModeClick();
        });
    }

    @Override
    public void notifyDataSetChanged() {
        // Resizing comes first because the grid dimensions and span sizes depend on the new count.
        setVideoLayoutWidthHeight();
        galleryModeVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if(galleryModeVideoAdapter == null){
            return;
        }
        setVideoLayoutWidthHeight();
        galleryModeVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRemoved(int position, int itemCount) {
        if(galleryModeVideoAdapter == null){
            return;
        }
        //视频是全屏的时候退出全屏状态
        if(isVideoFull && baseViewModel != null){
            // Goes through the helper directly, so isVideoFull keeps its value.
            closeVideoFullScreen();
        }
        setVideoLayoutWidthHeight();
        // The full refresh after the removal rebinds the remaining cells, because their span sizes
        // change with the count.
        galleryModeVideoAdapter.notifyItemRemoved(position);
        galleryModeVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof LiveOneToOneNativeActivity){
            modeType = 1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the observer reference once the view is gone.
        liveStatusObserver = null;
    }

    @Override
    public void updateItemOfPart(int bit, int status) {
        if(galleryModeVideoAdapter == null){
            return;
        }
        // A status of -1 means a full relayout and refresh; any other status updates only the part
        // of the item selected by bit.
        if(status == -1){
            setVideoLayoutWidthHeight();
            galleryModeVideoAdapter.notifyDataSetChanged();
        }else{
            galleryModeVideoAdapter.notifyDataOfPart(bit, status);
        }
    }
}
