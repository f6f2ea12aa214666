/*
 * Builds the one-to-one courseware screen: a whiteboard or desktop-share area, a draw panel, a
 * multimedia layer and a vertical list of video cells. initData hands the containers to the SDK
 * and the view model, observes the live status, registers for video-data changes, then creates the
 * adapter and the draw panel manager and applies desktop mode. The draw panel is visible only when
 * isDraw is set and neither desktop share nor a multimedia app covers the whiteboard;
 * drawWrapperVisibility combines the two. setDeskTopMode and setDraw must be called before
 * initData for their values to apply at start.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.consts.LiveStatusEventType;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutOtoCourseWardModeBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.OTOVideoAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.DrawPannelManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.MultiMediaViewManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.widget.recycleview.CommonItemDecoration;

public class RtcOneToOneCourseWareFragment extends BaseRtcLiveModeFragment implements BaseLiveRtcViewModel.OnVideoDataChangeListener {
    private OTOVideoAdapter otoVideoAdapter;
    private RtcLayoutOtoCourseWardModeBinding binding;
    /**
     * Created in initDrawPannelManager; until then both drawVisibility overloads do nothing.
     */
    protected DrawPannelManager drawPannelManager;

    /**
     * Read only in initData; later changes need changeToDesktopMode.
     */
    protected boolean isDeskTopMode;
    /**
     * Cleared on LIVE_WAIT, and it gates the panel in drawWrapperVisibility and
     * initDrawPannelManager.
     */
    protected boolean isDraw;

    //多媒体地理位置工具
    protected MultiMediaViewManager multiMediaViewManager;

    protected Observer liveStatusObserver = new Observer<ViewModelEvent>(){
        @Override
        public void onChanged(@Nullable ViewModelEvent object) {
            if(object == null){
                return;
            }
            object.getObject();
            switch (object.getType()){
                case LiveStatusEventType.LIVE_START://显示白板或ppt
                    // LIVE_START only shows the video list; the draw panel keeps its current
                    // visibility.
                    showView();
                    break;
                // LIVE_WAIT clears isDraw and then falls through to LIVE_STOP to hide the panel.
                case LiveStatusEventType.LIVE_WAIT: //隐藏白板、线上课件
                    isDraw = false;
                case LiveStatusEventType.LIVE_STOP://隐藏涂鸦
                    hideView();
                    break;
            }
        }
    };

    private void fullScreenForVideo(VideoStatusData data, boolean isFull) {
        if(binding.rvVideo == null || !baseViewModel.isLiving()){
            return;
        }
        int position = baseViewModel.getVideoList().indexOf(data);
        // getChildAt indexes the currently attached child views, so an index of -1 or one beyond
        // them yields null and the method returns.
        ViewGroup item = (ViewGroup) binding.rvVideo.getChildAt(position);
        if(item == null)
            return;
        BaseDatabindingAdapter.ViewHolder viewHolder = (BaseDatabindingAdapter.ViewHolder) binding.rvVideo.getChildViewHolder(item);
        baseViewModel.getFullScreenHelper().toggleVideoFullScreen(item, isFull);
        viewHolder.getBinding().setVariable(BR.fullscreen, isFull);
        // Applies the binding change now instead of on the next frame, so it matches the helper's
        // toggle.
        viewHolder.getBinding().executePendingBindings();
    }

    private void initAdapter() {
        otoVideoAdapter = new OTOVideoAdapter();
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Posted so that it runs after the RecyclerView is laid out. Cells are 3/4 as tall as
        // dp_158, and the spacing splits the leftover height into three equal gaps around two
        // cells: a 316px dimension gives a height of 237, and on a 1080px screen (1080-474)/3=202.
        binding.rvVideo.post(new Runnable() {
            @Override
            public void run() {
                int dimension = (int) binding.rvVideo.getContext().getResources().getDimension(R.dimen.dp_158);
                int videoHeight = dimension * 3 / 4;
                int space = (DensityUtil.getScreenHeight(getActivity()) - (videoHeight * 2)) / 3;
                binding.rvVideo.addItemDecoration(new CommonItemDecoration(0, space).topMargin(space));
            }
        });
        otoVideoAdapter.setDataList(baseViewModel.getVideoList());
        otoVideoAdapter.setOnItemDoubleClickListener(new BaseDatabindingAdapter.OnItemDoubleClickListener<VideoStatusData>() {
            @Override
            public void onItemDoubleClick(VideoStatusData data, int position) {
                fullScreenForVideo(data, true);
            }
        });
        otoVideoAdapter.setOnFullScreenListener(new OTOVideoAdapter.OnFullScreenListener() {
            @Override
            public void onExitFullScreen(VideoStatusData data) {
                fullScreenForVideo(data, false);
            }

            @Override
            public void onFullScreen(VideoStatusData data) {
                fullScreenForVideo(data, true);
            }
        });
        binding.rvVideo.setAdapter(otoVideoAdapter);
    }

    private void initDrawPannelManager(){
        drawPannelManager = new DrawPannelManager((ViewGroup) binding.rightOperatorRl.getRoot(), baseViewModel);
        // Applies whatever isDraw held before initData.
        drawVisibility(isDraw);
    }

    private void initMultiMediaViewManager() {
        multiMediaViewManager = new MultiMediaViewManager(binding.whiteboardOperator.multimediaLayout.getRoot());
        multiMediaViewManager.setMediaStatusListener(new MultiMediaViewManager.MediaStatusListener() {
            @Override
            public void onMediaApp(boolean isApp) {
                // A media app hides the whiteboard and the draw panel; isApp false changes
                // nothing.
                if(isApp){
                    binding.whiteboardOperator.whiteboardFl.setVisibility(View.GONE);
                    drawWrapperVisibility(true);
                }
            }

            @Override
            public void onMediaClose() {
                // Closing the media restores the whiteboard and lets isDraw decide the panel
                // again.
                binding.whiteboardOperator.whiteboardFl.setVisibility(View.VISIBLE);
                drawWrapperVisibility(false);
            }
        });
    }

    public static RtcOneToOneCourseWareFragment newInstance() {

        Bundle args = new Bundle();
        RtcOneToOneCourseWareFragment fragment = new RtcOneToOneCourseWareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows exactly one of the whiteboard and the desktop layout, and hides the draw panel in
     * desktop mode.
     */
    public void changeToDesktopMode(boolean isDesktopMode){
        if(binding == null)
            return;
        if(binding.whiteboardOperator.whiteboardFl == null || binding.whiteboardOperator.flDesktopLayout == null){
            return;
        }
        binding.whiteboardOperator.whiteboardFl.setVisibility(isDesktopMode ? View.GONE : View.VISIBLE);
        binding.whiteboardOperator.flDesktopLayout.setVisibility(isDesktopMode ? View.VISIBLE : View.GONE);
        drawWrapperVisibility(isDesktopMode);
    }
    /**
     * 涂鸦界面显隐设置
     */
    protected void drawVisibility(int visibility){
        if(drawPannelManager != null)
            drawPannelManager.setVisiable(visibility);
    }

    /**
     * 涂鸦界面显隐设置
     * @param isVisiable true 为显示
     */
    public void drawVisibility(boolean isVisiable){
        if(drawPannelManager != null)
            drawPannelManager.setVisiable(isVisiable ? View.VISIBLE : View.GONE);
    }

    protected void drawWrapperVisibility(boolean ishide){
        // The panel is VISIBLE only when ishide is false and isDraw is true; ishide=true or
        // isDraw=false gives GONE.
        drawVisibility(!ishide && isDraw ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rtc_layout_oto_course_ward_mode;
    }

    protected void hideView() {
        // Hides only the draw panel; the video list stays as it was.
        drawVisibility(false);
    }

    @Override
    protected void initData() {
        binding = (RtcLayoutOtoCourseWardModeBinding) getBinding();
        // An early return leaves the adapter and both managers null.
        if(baseViewModel == null || HtSdk.getInstance() == null){
            return;
        }
        initMultiMediaViewManager();
        // The same whiteboardFl serves as both the whiteboard container and the live-status
        // controller.
        HtSdk.getInstance().setWhiteboardViewContainer(binding.whiteboardOperator.whiteboardFl);
        HtSdk.getInstance().setLiveStatusViewController(binding.whiteboardOperator.whiteboardFl);
        baseViewModel.setDesktopVideoContainer(binding.whiteboardOperator.flDesktopLayout);
        baseViewModel.setMultiMediaViewContainer(binding.whiteboardOperator.multimediaLayout.flMultiMedia);
        baseViewModel.getliveStatusLiveData().observe(this, liveStatusObserver);
        baseViewModel.setOnVideoDataChangeListener(this);
        initAdapter();
        initDrawPannelManager();
        // Must run after initDrawPannelManager so that the draw panel exists when desktop mode
        // hides it.
        changeToDesktopMode(isDeskTopMode);
        // multiMediaViewManager was created at the start of initData, so it exists by this point.
        baseViewModel.setOnMultiMediaStatusChangeListener(multiMediaViewManager);
        binding.whiteboardOperator.whiteboardFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(baseViewModel == null){
                    return;
                }
                baseViewModel.setLiveModeClick();
            }
        });
        binding.whiteboardOperator.flDesktopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(baseViewModel == null){
                    return;
                }
                baseViewModel.setLiveModeClick();
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        if(otoVideoAdapter == null){
            return;
        }
        otoVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Range changes are ignored; the list refreshes only through notifyDataSetChanged and
     * updateItemOfPart.
     */
    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
    }

    /**
     * Removals are ignored in the same way.
     */
    @Override
    public void notifyItemRemoved(int position, int itemCount) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        liveStatusObserver = null;
    }

    public void setDeskTopMode(boolean isDeskTopMode) {
        this.isDeskTopMode = isDeskTopMode;
    }

    /**
     * Takes effect at the next drawWrapperVisibility call or at initDrawPannelManager.
     */
    public void setDraw(boolean isDraw){
        this.isDraw = isDraw;
    }

    protected void setRVVideoVisible(int visible){
        binding.rvVideo.setVisibility(visible);
    }

    /**
     * Ignored until initData has created the multimedia manager.
     */
    public void setRect(Rect rect) {
        if(multiMediaViewManager != null){
            multiMediaViewManager.setRect(rect);
        }
    }

    protected void showView() {
        setRVVideoVisible(View.VISIBLE);
    }

    @Override
    public void updateItemOfPart(int bit, int status) {
        if(otoVideoAdapter == null){
            return;
        }
        // Refreshes the item at position bit and passes status as the change payload.
        otoVideoAdapter.notifyItemChanged(bit, status);
    }

    /**
     * PPT全屏设置。
     * @param isFull true为全屏
     */
    public void fullScreenForPPT(boolean isFull) {
        // Hides the video list while the PPT is full screen, and lets the helper set the desktop
        // layout's z-order overlay to match.
        binding.rvVideo.setVisibility(isFull ? View.GONE : View.VISIBLE);
        if(baseViewModel.getFullScreenHelper() != null){
            baseViewModel.getFullScreenHelper().setZOrderOnTopAndOverlay(binding.whiteboardOperator.flDesktopLayout, isFull);
        }
    }

}
