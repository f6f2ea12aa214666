/*
 * Lays out the course-ware mode of a live room: a whiteboard area that can be swapped for a
 * desktop-share layout or a multimedia layout, a horizontal strip of video tiles, and a draw panel
 * on the right. initData takes the base class's binding and view model and wires the SDK and view
 * model to these containers. It then builds the multimedia manager, the video adapter and the draw
 * panel manager. The view model drives the strip through the OnVideoDataChangeListener callbacks
 * and shows or hides it through live status events. drawWrapperVisibility combines isDraw with
 * whether something covers the whiteboard to decide whether the draw panel shows.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.consts.LiveStatusEventType;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemOneToMultiVideoBinding;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutCourseWardModeBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.OTMVideoAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.DrawPannelManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.MultiMediaViewManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.sdk.HtSdk;

public class RtcCourseWareModeFragment extends BaseRtcLiveModeFragment implements BaseLiveRtcViewModel.OnVideoDataChangeListener {
    private RtcLayoutCourseWardModeBinding binding;

    private OTMVideoAdapter otmVideoAdapter;

    /**
     * Flags set from outside before the view exists; initData and the visibility helpers read them
     * later.
     */
    protected boolean isDeskTopMode;
    protected boolean isDraw;
    private boolean isVideoFull;

    protected MultiMediaViewManager multiMediaViewManager;
    protected DrawPannelManager drawPannelManager;

    /**
     * Live start shows the video strip. Wait and stop hide the strip and the draw panel and clear
     * isDraw, so the panel stays hidden through later uncover events until setDraw(true) and a
     * visibility call.
     */
    protected Observer<ViewModelEvent> liveStatusObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(@Nullable ViewModelEvent data) {
            switch (data.getType()) {
                case LiveStatusEventType.LIVE_START:
                    showView();
                    break;
                case LiveStatusEventType.LIVE_WAIT:
                case LiveStatusEventType.LIVE_STOP:
                    hideView();
                    isDraw = false;
                    break;
            }
        }
    };

    private void closeVideoFullScreen() {
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
    }

    /**
     * The adapter gets the view model's video list, and videoFullScreen looks tiles up by their
     * index in that list. Double-tapping a tile and the full-screen button both enter full screen;
     * the exit button leaves it.
     */
    private void initAdapter() {
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(binding.rvVideo.getContext(), LinearLayoutManager.HORIZONTAL, false));
        otmVideoAdapter = new OTMVideoAdapter();
        otmVideoAdapter.setDataList(baseViewModel.getVideoList());
        otmVideoAdapter.setOnItemDoubleClickListener(new BaseDatabindingAdapter.OnItemDoubleClickListener<VideoStatusData>() {
            @Override
            public void onItemDoubleClick(VideoStatusData data, int position) {
                videoFullScreen(data, true);
            }
        });
        otmVideoAdapter.setOnFullScreenListener(new OTMVideoAdapter.OnFullScreenListener() {
            @Override
            public void onFullScreen(VideoStatusData videoStatusData) {
                videoFullScreen(videoStatusData, true);
            }

            @Override
            public void onExitFullScreen(VideoStatusData videoStatusData) {
                videoFullScreen(videoStatusData, false);
            }
        });
        binding.rvVideo.setAdapter(otmVideoAdapter);
    }

    private void initDrawPannelManager() {
        // Attaches the panel under the right-side operator layout. Its first visibility follows
        // isDraw, which setDraw may have set before the view was built.
        drawPannelManager = new DrawPannelManager((ViewGroup) binding.rightOperatorRl.getRoot(), baseViewModel);

        drawVisibility(isDraw);
    }

    private void initMultiMediaViewManager() {
        // Opening multimedia replaces the whiteboard and covers the draw panel. Closing it brings
        // the whiteboard back and shows the panel again only if isDraw is set.
        multiMediaViewManager = new MultiMediaViewManager((ViewGroup) binding.whiteboardOperator.multimediaLayout.getRoot());
        multiMediaViewManager.setMediaStatusListener(new MultiMediaViewManager.MediaStatusListener() {
            @Override
            public void onMediaClose() {
                binding.whiteboardOperator.whiteboardFl.setVisibility(View.VISIBLE);
                binding.whiteboardOperator.multimediaLayout.getRoot().setVisibility(View.GONE);

                drawWrapperVisibility(false);
            }

            @Override
            public void onMediaApp(boolean isCreate) {
                // Only creation swaps the layouts; a false isCreate changes nothing.
                if (isCreate) {
                    binding.whiteboardOperator.whiteboardFl.setVisibility(View.GONE);
                    binding.whiteboardOperator.multimediaLayout.getRoot().setVisibility(View.VISIBLE);

                    drawWrapperVisibility(true);
                }
            }
        });
    }

    public static RtcCourseWareModeFragment newInstance() {
        Bundle args = new Bundle();
        RtcCourseWareModeFragment fragment = new RtcCourseWareModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the tile's avatar to 70 dp square in full screen and to 30 dp otherwise. If the avatar
     * has no layout params yet, new FrameLayout params are made; otherwise the existing ones are
     * resized in place.
     */
    private void setVideoFullAvatarSize(RtcItemOneToMultiVideoBinding binding, boolean isFull) {
        if (binding == null) {
            return;
        }

        //根据是否全屏计算头像大小
        int size;
        if (isFull) {
            size = (int) DensityUtil.dip2px(getActivity(), 70);
        } else {
            size = (int) DensityUtil.dip2px(getActivity(), 30);
        }
        ViewGroup.LayoutParams params = binding.ivAllCloseAvatar.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(size, size);
        } else {
            params.width = size;
            params.height = size;
        }
        binding.ivAllCloseAvatar.setLayoutParams(params);
    }

    /**
     * 视频全屏
     */
    private void videoFullScreen(VideoStatusData item, boolean isFullScreen) {
        // Does nothing when the strip is missing or the room is not live.
        if (binding.rvVideo == null || !baseViewModel.isLiving()) {
            return;
        }
        isVideoFull = isFullScreen;
        // The index in the view model's list is used as an adapter position of the RecyclerView. If
        // the item is missing (-1) or not currently laid out, findViewByPosition returns null and
        // nothing is toggled.
        int position = baseViewModel.getVideoList().indexOf(item);
        ViewGroup viewGroup = (ViewGroup) binding.rvVideo.getLayoutManager().findViewByPosition(position);
        if (viewGroup == null) {
            return;
        }
        // The holder's binding is later cast to the one-to-multi item binding, so the adapter's
        // item layout must produce that binding type.
        BaseDatabindingAdapter.ViewHolder viewHolder = (BaseDatabindingAdapter.ViewHolder) binding.rvVideo.getChildViewHolder(viewGroup);

        //切换全屏状态
        baseViewModel.getFullScreenHelper().toggleVideoFullScreen(viewGroup, isFullScreen);

        //更新全屏状态
        viewHolder.getBinding().setVariable(BR.fullscreen, isFullScreen);
        //改变头像大小
        setVideoFullAvatarSize((RtcItemOneToMultiVideoBinding) viewHolder.getBinding(), isFullScreen);

        //缓存全屏成员id
        ((LiveOneToMultiViewModel) baseViewModel).setFullScreenXId(isFullScreen ? item.getXid() : -1);
    }

    /**
     * Desktop sharing hides the whiteboard, shows the desktop layout and counts as covering the
     * draw panel. Leaving it shows the whiteboard again and lets drawWrapperVisibility restore the
     * panel if isDraw is set. Before the binding exists the call does nothing; initData applies
     * the value stored by setDeskTopMode.
     */
    public void changeToDesktopMode(boolean deskTopMode) {
        if (binding == null) {
            return;
        }
        //桌面共享时，切换显示布局
        if (binding.whiteboardOperator.whiteboardFl == null || binding.whiteboardOperator.flDesktopLayout == null) {
            return;
        }
        binding.whiteboardOperator.whiteboardFl.setVisibility(deskTopMode ? View.GONE : View.VISIBLE);
        binding.whiteboardOperator.flDesktopLayout.setVisibility(deskTopMode ? View.VISIBLE : View.GONE);
        drawWrapperVisibility(deskTopMode);
    }

    /**
     * Passes an Android View visibility constant straight to the panel manager. Both overloads do
     * nothing until initDrawPannelManager has run.
     */
    protected void drawVisibility(int visibility) {
        if (drawPannelManager != null) {
            drawPannelManager.setVisiable(visibility);
        }
    }

    public void drawVisibility(boolean isDraw) {
        if (drawPannelManager != null) {
            drawPannelManager.setVisiable(isDraw ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Worked cases: covered gives GONE whatever isDraw is. Uncovered with isDraw true gives
     * VISIBLE. Uncovered with isDraw false gives GONE.
     */
    protected void drawWrapperVisibility(boolean isCover) {
        int visibility = View.GONE;
        //没有被遮住时
        if (!isCover && isDraw) {
            visibility = View.VISIBLE;
        }
        drawVisibility(visibility);
    }

    /**
     * Relies on binding and baseViewModel already being set, which initData does. Hiding the strip
     * in full screen also changes the desktop layout's z-order through the full-screen helper.
     */
    public void fullScreenForPPT(boolean isFull) {
        //全屏时隐藏视频列表，并调整桌面共享布局的层级
        binding.rvVideo.setVisibility(isFull ? View.GONE : View.VISIBLE);
        if (baseViewModel.getFullScreenHelper() != null) {
            baseViewModel.getFullScreenHelper().setZOrderOnTopAndOverlay(binding.whiteboardOperator.flDesktopLayout, isFull);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rtc_layout_course_ward_mode;
    }

    /**
     * Hides the strip and the draw panel; isDraw itself is cleared by the status observer, not
     * here.
     */
    protected void hideView() {
        setRVVideoVisible(View.GONE);
        drawVisibility(false);
    }

    @Override
    protected void initData() {
        // binding is set first. If the view model or SDK is missing, the rest of the wiring is
        // skipped and the adapter and managers stay null, which the null checks in the notify,
        // visibility and setRect methods allow for.
        binding = (RtcLayoutCourseWardModeBinding) getBinding();
        if (baseViewModel == null || HtSdk.getInstance() == null) {
            return;
        }
        // Observed with the view's lifecycle owner, so delivery stops when the view is destroyed.
        baseViewModel.getliveStatusLiveData().observe(getViewLifecycleOwner(), liveStatusObserver);

        // The multimedia manager is created here and registered as the view model's multimedia
        // listener further down.
        initMultiMediaViewManager();
        HtSdk.getInstance().setWhiteboardViewContainer(binding.whiteboardOperator.whiteboardFl);
        HtSdk.getInstance().setLiveStatusViewController(binding.whiteboardOperator.whiteboardFl);
        baseViewModel.setDesktopVideoContainer(binding.whiteboardOperator.flDesktopLayout);
        baseViewModel.setMultiMediaViewContainer(binding.whiteboardOperator.multimediaLayout.flMultiMedia);

        // From here the view model may call the notify methods; each returns early until
        // initAdapter below has built the adapter.
        baseViewModel.setOnVideoDataChangeListener(this);

        initAdapter();
        initDrawPannelManager();

        // Applies a desktop mode stored before the view existed. It runs after
        // initDrawPannelManager so that the cover state reaches the draw panel.
        changeToDesktopMode(isDeskTopMode);
        baseViewModel.setOnMultiMediaStatusChangeListener(multiMediaViewManager);

        // Taps on the desktop or whiteboard area are both reported to the view model as a
        // live-mode click.
        binding.whiteboardOperator.flDesktopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseViewModel.setLiveModeClick();
            }
        });
        binding.whiteboardOperator.whiteboardFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseViewModel.setLiveModeClick();
            }
        });

    }

    @Override
    public void notifyDataSetChanged() {
        if (otmVideoAdapter == null) {
            return;
        }
        otmVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        if (otmVideoAdapter == null) {
            return;
        }
        otmVideoAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * Full screen is closed before the removal notice so that the removed tile is not left in full
     * screen. After the removal, items from position onward are rebound so their positions update,
     * with last passed as the item count.
     */
    @Override
    public void notifyItemRemoved(int position, int last) {
        if (otmVideoAdapter == null) {
            return;
        }
        //先关闭全屏，再移除
        if (isVideoFull) {
            if (baseViewModel != null) {
                closeVideoFullScreen();
            }
        }

        otmVideoAdapter.notifyItemRemoved(position);
        otmVideoAdapter.notifyItemRangeChanged(position, last);
    }

    @Override
    public void onDestroyView() {
        // Releases the SDK's multimedia view before the base class tears the view down.
        HtSdk.getInstance().releaseMultiMediaView();
        super.onDestroyView();
        liveStatusObserver = null;
    }

    /**
     * Only stored. It takes effect when initData calls changeToDesktopMode; once the view exists,
     * call changeToDesktopMode directly.
     */
    public void setDeskTopMode(boolean deskTopMode) {
        isDeskTopMode = deskTopMode;
    }

    /**
     * Only stored. The panel changes on the next drawVisibility or drawWrapperVisibility call,
     * such as the one in initDrawPannelManager.
     */
    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    protected void setRVVideoVisible(int visibility) {
        binding.rvVideo.setVisibility(visibility);
    }

    /**
     * Ignored until initData has created the multimedia manager.
     */
    public void setRect(Rect rect) {
        if (multiMediaViewManager != null) {
            multiMediaViewManager.setRect(rect);
        }
    }

    protected void showView() {
        setRVVideoVisible(View.VISIBLE);
    }

    /**
     * Forwards a partial update of the range to the adapter; it does nothing before the adapter
     * exists.
     */
    @Override
    public void updateItemOfPart(int position, int last) {
        if (otmVideoAdapter == null) {
            return;
        }
        otmVideoAdapter.notifyDataOfPart(position, last);
    }
}
