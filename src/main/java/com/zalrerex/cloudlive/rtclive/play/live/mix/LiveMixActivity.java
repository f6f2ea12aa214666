/*
 * Runs a live session in the LIVE_MIX mode, which combines a whiteboard or desktop area with a
 * draggable camera window and a horizontal strip of participant videos. View-model events arrive
 * through onDispatcherEvent, which switches among four layouts with changeModeLayout, shows a
 * short mode tip and opens score popups. The view model reports changes to the video list through
 * the OnVideoDataChangeListener methods, which forward them to the strip's adapter. The
 * isVideoAndPPTChange flag is shared by the exchange button, exchage and liveStop, so a
 * camera/whiteboard swap can be undone when the live ends or RTC mode starts.
 */
package com.zalrerex.cloudlive.rtclive.play.live.mix;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.consts.RtcMediaEventType;
import com.zalrerex.cloudlive.rtclive.consts.ScoreEventType;
import com.zalrerex.cloudlive.rtclive.consts.VideoModeEventType;
import com.zalrerex.cloudlive.rtclive.databinding.RtcActivityLiveOtmBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.OTMVideoAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.DrawPannelManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.MultiMediaViewManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.cloudlive.rtclive.util.OnDoubleTapListener;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.util.ViewUtil;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.module.ScoreItem;

import java.util.Map;

import rx.functions.Action1;

public class LiveMixActivity extends LiveOneToMultiNativeActivity implements BaseLiveRtcViewModel.OnVideoDataChangeListener {

    /**
     * Adapter for rvVideo, created in initAdapter during initView. The notify callbacks return
     * early while it is still null.
     */
    private OTMVideoAdapter otmVideoAdapter;

    /**
     * True while the exchange button has swapped the camera and whiteboard. exchage swaps them
     * back and clears it.
     */
    private boolean isVideoAndPPTChange = false;

    /**
     * Created in initDrawPannelManager; both drawVisibility overloads do nothing until it exists.
     */
    protected DrawPannelManager mDrawPannelManager;

    /**
     * Size of the draggable camera window, read again on every scroll so the clamp uses its
     * current size.
     */
    private int width, height;

    /**
     * Bounds that the camera window is clamped to while dragging; refilled on each scroll event.
     */
    private Rect rect = new Rect();

    /**
     * When null, the drag bounds come from the local visible rect of the camera window's parent
     * instead of this group's global rect.
     */
    private ViewGroup viewGroup;

    private ScorePop scorePop;

    /**
     * Posts the delayed hide of the mode tip; tipChange clears every pending callback on it before
     * posting.
     */
    private final Handler tipHandler = new Handler();

    /**
     * Set by videoFullScreen; notifyItemRemoved reads it to close full screen before an item goes
     * away.
     */
    private boolean isVideoFull;

    /**
     * Flags applied to the score popup's content view so it keeps the immersive full-screen look
     * with navigation hidden.
     */
    private static final int FULL_SCREEN_FLAG = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Override
    protected TFMode mode() {
        return TFMode.LIVE_MIX;
    }

    @Override
    protected LiveMixViewModel initViewModel() {
        // The view model is scoped to this activity, and the casts to LiveMixViewModel elsewhere
        // rely on this class.
        return ViewModelProviders.of(this).get(LiveMixViewModel.class);
    }

    @Override
    protected ViewGroup videoLayout() {
        return mDatabinding.flRmtpVideo;
    }

    @Override
    protected void initData() {
        // The token comes from the "token" intent extra. The SDK is set up with the whiteboard
        // container, video layout and mode before super.initData runs, and the containers and
        // listeners are registered after it.
        accessToken = getIntent().getStringExtra("token");
        baseViewModel.initSdk(accessToken, mDatabinding.whiboardOprator.whiteboardFl, videoLayout(), mode());
        super.initData();
        baseViewModel.setDesktopVideoContainer(mDatabinding.whiboardOprator.flDesktopLayout);
        baseViewModel.setMultiMediaViewContainer(mDatabinding.whiboardOprator.multimediaLayout.flMultiMedia);
        baseViewModel.setOnVideoDataChangeListener(this);
        baseViewModel.setOnMultiMediaStatusChangeListener(multiMediaViewManager);
    }

    @Override
    protected void liveStart() {
        // When the live starts, the whiteboard is shown, the full-screen button and video strip
        // are hidden, the exchange button appears, the camera window is resized and any open score
        // popup is closed.
        super.liveStart();
        mDatabinding.whiboardOprator.whiteboardFl.setVisibility(View.VISIBLE);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);
        ivExchangeVideoPpt().setVisibility(View.VISIBLE);
        mDatabinding.rvVideo.setVisibility(View.GONE);
        setVideoWidthHeight();
        disMissScorePop();
    }

    @Override
    protected void liveStop() {
        super.liveStop();
        // Any camera/whiteboard swap still active is undone before the exchange button is hidden.
        if(isVideoAndPPTChange) {
            exchage();
        }
        ivExchangeVideoPpt().setVisibility(View.GONE);
        isVideoAndPPTChange = false;
        setLineType(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // A double tap toggles camera full screen. The current state is kept in the view model and
        // the inverted value goes both to the view model and to the full-screen helper.
        mDatabinding.flRmtpVideo.setOnTouchListener(new OnDoubleTapListener(this) {

            @Override
            public void onDoubleTap(View v, MotionEvent e) {
                LiveMixViewModel liveMixViewModel = ((LiveMixViewModel)baseViewModel);
                //设置双击全屏
                boolean isFullscreen = liveMixViewModel.getCamereVideoFullscreen();
                liveMixViewModel.setCamereVideoFullscreen(!isFullscreen);
                baseViewModel.getFullScreenHelper().toggleVideoFullScreen(mDatabinding.flRmtpVideoParent, !isFullscreen);
            }

            @Override
            public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging is ignored while the camera is full screen. Otherwise the window moves
                // by the gesture's offset from its start and is clamped to the bounds rect.
                if (!((LiveMixViewModel)baseViewModel).getCamereVideoFullscreen()) {
                    if (viewGroup == null) {
                        if (mDatabinding.flRmtpVideoParent.getParent() == null)
                            rect = null;
                        else ((ViewGroup) mDatabinding.flRmtpVideoParent.getParent()).getLocalVisibleRect(rect);
                    } else viewGroup.getGlobalVisibleRect(rect);
                    width = mDatabinding.flRmtpVideoParent.getWidth();
                    height = mDatabinding.flRmtpVideoParent.getHeight();
                    // The offset is measured from the gesture's start point. For example, with
                    // left 100 and a 50 px drag to the right, moveX is 150; with rect.right 800
                    // and width 300 it is capped at 500.
                    int x = (int) (e2.getX() - e1.getX());
                    int y = (int) (e2.getY() - e1.getY());
                    int moveX = x + (mDatabinding.flRmtpVideoParent.getLeft());
                    int moveY = y + mDatabinding.flRmtpVideoParent.getTop();
                    // Clamping to 0 and to right or bottom minus the window size keeps the whole
                    // window inside the bounds.
                    if (moveX < 0) moveX = 0;
                    else if (moveX >= rect.right - width) moveX = rect.right - width;

                    if (moveY < 0) moveY = 0;
                    else if (moveY >= rect.bottom - height) moveY = rect.bottom - height;
                    ViewUtil.setViewXY(mDatabinding.flRmtpVideoParent, moveX, moveY);
                    super.onScroll(e1, e2, distanceX, distanceY);
                }
            }
        });

        banFrequentlyClick(mDatabinding.bottomBar.ivExchangeVideoPpt, new Action1<Void>() {
            @Override
            public void call(Void o) {
                // The swap is only allowed while the live is running.
                if(!((LiveOneToMultiViewModel)baseViewModel).isLiving()) {
                    return;
                }
                // The flag and the button's selected state flip together, and the state before the
                // flip decides where the empty-whiteboard view goes.
                isVideoAndPPTChange = !isVideoAndPPTChange;
                boolean selected = ivExchangeVideoPpt().isSelected();
                ivExchangeVideoPpt().setSelected(!selected);
                ((LiveOneToMultiViewModel)baseViewModel).exchangeVideoAndWhiteboard();
                // The view is detached from its current parent first, because Android refuses to
                // add a view that already has a parent.
                ViewGroup vg = (ViewGroup)mDatabinding.whiboardOprator.rlEmptyWhiteboard.rlEmptyWhiteboard.getParent();
                if(vg != null) {
                    vg.removeView(mDatabinding.whiboardOprator.rlEmptyWhiteboard.rlEmptyWhiteboard);
                }
                // Before the flip, unselected means the view moves into the camera layout at index
                // 0, behind its other children. Selected means it goes back to the whiteboard
                // parent, which mirrors exchage.
                if(!selected) {
                    mDatabinding.flRmtpVideo.addView(mDatabinding.whiboardOprator.rlEmptyWhiteboard.rlEmptyWhiteboard, 0);
                } else {
                    mDatabinding.whiboardOprator.parentViewgroup.addView(mDatabinding.whiboardOprator.rlEmptyWhiteboard.rlEmptyWhiteboard, 0);
                }
            }
        });

        banFrequentlyClick(mDatabinding.bottomBar.ivFullScreen, new Action1<Void>() {
            @Override
            public void call(Void o) {
                // PPT full screen only toggles while the live is running.
                if (((LiveOneToMultiViewModel)baseViewModel).isLiving() ) {
                    fullScreenForPPT();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The line popup starts in non-RTC type, and the strip and full-screen button stay hidden
        // until a mode event shows them.
        setLineType(false);
        mDatabinding.rvVideo.setVisibility(View.GONE);
        mDatabinding.whiboardOprator.getRoot().setVisibility(View.VISIBLE);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);
        // The adapter, media manager and draw panel are built after super.initView, and all of
        // them use binding views.
        initAdapter();
        initMultiMediaViewManager();

        initDrawPannelManager();
    }

    /**
     * Both overloads do nothing until initDrawPannelManager has run.
     */
    protected void drawVisibility(int visiblity) {
        if(mDrawPannelManager != null) {
            mDrawPannelManager.setVisiable(visiblity);
        }
    }

    protected void drawVisibility(boolean visiblity) {
        if(mDrawPannelManager != null) {
            mDrawPannelManager.setVisiable(visiblity ? View.VISIBLE : View.GONE);
        }
    }

    protected void drawWrapperVisibility(boolean show) {
        // The panel is visible only when show is false and drawing is enabled. For example,
        // opening a media app passes true, which hides the panel even if isDraw is set.
        drawVisibility(!show && isDraw ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initChatInputManager() {
        super.initChatInputManager();
        // Tells the chat input which mode this live uses.
        otmChatInputManager.setRtcMode(TFMode.LIVE_MIX);
    }

    //全屏显示PPT
    protected void fullScreenForPPT() {
        // Returns unless baseViewModel.isUp() is true.
        if(!baseViewModel.isUp()) return;
        //设置全屏的状态UI
        boolean isFullscreen = !mDatabinding.bottomBar.ivFullScreen.isSelected();
        mDatabinding.bottomBar.ivFullScreen.setSelected(isFullscreen);
        mDatabinding.rvVideo.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        if(baseViewModel.getFullScreenHelper() != null) {
            baseViewModel.getFullScreenHelper().setZOrderOnTopAndOverlay(mDatabinding.whiboardOprator.flDesktopLayout, isFullscreen);
        }
    }

    @Override
    protected void receiverChatEntity(Object obj) {
        super.receiverChatEntity(obj);

    }

    @Override
    protected void reset() {
        // A reset also hides the camera window.
        super.reset();
        setVideoVisiable(View.GONE);
    }

    @Override
    protected void setDefaultStatus() {
        super.setDefaultStatus();
        // The default status starts with the draw panel hidden.
        drawVisibility(View.GONE);
    }

    @Override
    protected void onDispatcherEvent(ViewModelEvent event) {
        super.onDispatcherEvent(event);
        Object o = event.getObject();
        // The four mode events map to layout modes 0–3. The two audio/video modes (RTC_MODE,
        // RTC_DESTOP_MODE) also set the line type to true and show the draw panel if drawing is
        // enabled.
        switch (event.getType()) {
            case VideoModeEventType.CAMERA_MODE:
                changeModeLayout(0);
                setLineType(false);
                break;
            case VideoModeEventType.DESTOP_MODE:
                changeModeLayout(1);
                setLineType(false);
                break;
            case VideoModeEventType.RTC_MODE:
                // Entering RTC mode first undoes any camera/whiteboard swap, so the
                // empty-whiteboard view returns to its parent.
                exchage();
                changeModeLayout(2);
                setLineType(true);
                drawWrapperVisibility(false);
                break;
            case VideoModeEventType.RTC_DESTOP_MODE:
                changeModeLayout(3);
                setLineType(true);
                drawWrapperVisibility(false);
                break;
            case RtcMediaEventType.LIVE_DRAW:
                // The assignment stores isDraw, which drawWrapperVisibility reads later.
                drawVisibility(isDraw = (Boolean) o);
                break;
            case ScoreEventType.SCORE:
                // The payload maps keys to score items and is handed to the popup unchanged.
                Map<String, ScoreItem> scoreMap = (Map<String, ScoreItem>) event.getObject();
                // A new popup is made for each score event. One still showing is dismissed first,
                // so only the latest is kept, and liveStart dismisses that one.
                disMissScorePop();
                scorePop = new ScorePop(this);
                scorePop.setScoreItemMap(scoreMap);
                scorePop.showPopupWindow(findViewById(R.id.ll_parent));
                // The popup takes the immersive flags, the window is dimmed to 0.3 alpha, and the
                // dismiss listener restores it to 1.
                scorePop.getContentView().setSystemUiVisibility(FULL_SCREEN_FLAG);
                PopWindowBgAlpha(0.3f);
                scorePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        PopWindowBgAlpha(1f);
                    }
                });
                break;
            case VideoModeEventType.CAMERA_SHOW:
                // Showing the camera hides the strip, shows the exchange button instead of full
                // screen, and resizes the window to the current video ratio.
                setVideoVisiable(View.VISIBLE);
                mDatabinding.rvVideo.setVisibility(View.GONE);
                showFullScreenOrExchange(false);
                setVideoWidthHeight();
                drawWrapperVisibility(false);
                break;
            case VideoModeEventType.CAMERA_HIDE:
                // Only the camera window is hidden; the strip and buttons are left as they are.
                setVideoVisiable(View.GONE);
                break;
        }

    }

    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        // Ignored until initAdapter has created the adapter.
        if(otmVideoAdapter == null) return;
        otmVideoAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void updateItemOfPart(int position, int userCount) {
        if(otmVideoAdapter == null) return;
        // The position and user count go to the adapter's own partial refresh.
        otmVideoAdapter.notifyDataOfPart(position, userCount);
    }

    @Override
    public void notifyDataSetChanged() {
        // Goes through the RecyclerView's adapter rather than the field, so it has no null guard.
        mDatabinding.rvVideo.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void notifyItemRemoved(int position, int userCount) {
        if(otmVideoAdapter == null) return;
        // If any strip item is full screen, full screen is closed before the removal, whichever
        // item it is.
        if(isVideoFull && baseViewModel!= null) {
            closeVideoFullScreen();
        }
        // Items after the removed position are rebound over userCount entries so their positions
        // stay correct.
        otmVideoAdapter.notifyItemRemoved(position);
        otmVideoAdapter.notifyItemRangeChanged(position, userCount);
    }

    @Override
    protected void hideView() {
        super.hideView();
        // Hiding clears the strip's child views as well as hiding it, along with the camera window
        // and draw panel.
        mDatabinding.rvVideo.setVisibility(View.GONE);
        mDatabinding.rvVideo.removeAllViews();
        setVideoVisiable(View.GONE);
        drawVisibility(false);
    }

    private void initAdapter() {
        // The strip scrolls horizontally and shares the view model's video list. A double click
        // and the adapter's full-screen button both lead to videoFullScreen.
        mDatabinding.rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        otmVideoAdapter = new OTMVideoAdapter();
        otmVideoAdapter.setDataList(((LiveOneToMultiViewModel)baseViewModel).getVideoList());
        otmVideoAdapter.setOnItemDoubleClickListener(new BaseDatabindingAdapter.OnItemDoubleClickListener<VideoStatusData>() {
            @Override
            public void onItemDoubleClick(VideoStatusData videoStatusData, int position) {
                videoFullScreen(videoStatusData, true);
            }
        });
        otmVideoAdapter.setOnFullScreenListener(new OTMVideoAdapter.OnFullScreenListener() {
            @Override
            public void onFullScreen(VideoStatusData videoStatusData) {
                videoFullScreen(videoStatusData, true);
            }

            @Override
            public void onExitFullScreen(VideoStatusData vsd) {
                videoFullScreen(vsd, false);
            }
        });
        mDatabinding.rvVideo.setAdapter(otmVideoAdapter);
    }

    private void initMultiMediaViewManager() {
        // The manager is built on the multimedia layout's root view. Opening a media app hides the
        // whiteboard and draw panel, and closing it shows both again. onMediaApp(false) does
        // nothing.
        multiMediaViewManager = new MultiMediaViewManager(mDatabinding.whiboardOprator.multimediaLayout.getRoot());
        multiMediaViewManager.setMediaStatusListener(new MultiMediaViewManager.MediaStatusListener() {
            @Override
            public void onMediaApp(boolean show) {
                if (show) {
                    mDatabinding.whiboardOprator.whiteboardFl.setVisibility(View.GONE);
                    drawWrapperVisibility(true);
                }
            }

            @Override
            public void onMediaClose() {
                mDatabinding.whiboardOprator.whiteboardFl.setVisibility(View.VISIBLE);
                drawWrapperVisibility(false);
            }
        });
    }

    private void initDrawPannelManager() {
        // The draw panel lives in the right operator area and gets the view model.
        mDrawPannelManager = new DrawPannelManager((ViewGroup) mDatabinding.rightOpratorRl.getRoot(), baseViewModel);
    }

    private void changeModeLayout(int layoutType) {
        // Modes 0 and 1 hide the strip and show the exchange button, and mode 1 also hides the
        // camera. Modes 2 and 3 show the strip and full-screen button and hide the camera. Modes 1
        // and 3 show the desktop layout.
        switch (layoutType) {
            case 0://白板
                mDatabinding.rvVideo.setVisibility(View.GONE);
                showFullScreenOrExchange(false);
                mDatabinding.whiboardOprator.flDesktopLayout.setVisibility(View.GONE);
                break;
            case 1://ppt
                mDatabinding.rvVideo.setVisibility(View.GONE);
                mDatabinding.whiboardOprator.flDesktopLayout.setVisibility(View.VISIBLE);
                showFullScreenOrExchange(false);
                setVideoVisiable(View.GONE);
                break;
            case 2://白板加音视频模式
                mDatabinding.whiboardOprator.flDesktopLayout.setVisibility(View.GONE);
                mDatabinding.rvVideo.setVisibility(View.VISIBLE);
                showFullScreenOrExchange(true);
                setVideoVisiable(View.GONE);
                break;
            case 3://ppt加音视频模式
                mDatabinding.whiboardOprator.flDesktopLayout.setVisibility(View.VISIBLE);
                mDatabinding.rvVideo.setVisibility(View.VISIBLE);
                showFullScreenOrExchange(true);
                setVideoVisiable(View.GONE);
                break;
        }
        // Each layout change also shows its mode tip.
        tipChange(layoutType);
    }

    private void setVideoWidthHeight() {
        // The ratio is compared exactly with 16f/9f, so only that float value gets the 224 dp
        // width. Other ratios use 180 dp on iPad-sized screens and 160 dp otherwise.
        float videoRatio = ((LiveMixViewModel)baseViewModel).getVideoRatio();
        // 16:9 视频使用较宽的初始宽度
        float initVideoWidthDp = videoRatio == 16f / 9f ? 224f : (isIPad() ? 180f : 160f);
        int videoWidthPx = (int) DensityUtil.dip2px(this, initVideoWidthDp);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDatabinding.flRmtpVideoParent.getLayoutParams();
        layoutParams.width = videoWidthPx;
        // Height is the width divided by the ratio. For example, 224 dp at density 2 is 448 px,
        // which gives a height of 252 px at 16:9.
        layoutParams.height = (int) (videoWidthPx / videoRatio);
        mDatabinding.flRmtpVideoParent.setLayoutParams(layoutParams);
    }

    private void showFullScreenOrExchange(boolean show) {
        // The full-screen and exchange buttons are never shown together.
        mDatabinding.bottomBar.ivFullScreen.setVisibility(show ? View.VISIBLE : View.GONE);
        ivExchangeVideoPpt().setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void setVideoVisiable(int visibility) {
        mDatabinding.flRmtpVideoParent.setVisibility(visibility);
    }

    private void tipChange(int mode) {
        // The tip text comes from setMode for the same mode index.
        flSwitchMode(View.VISIBLE);
        mDatabinding.includeFlSwitchMode.modeTextTv.setText(setMode(mode));
        // The mode tip is hidden 1200 ms later. Each call cancels an earlier pending hide before
        // posting its own.
        tipHandler.removeCallbacksAndMessages(null);
        tipHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flSwitchMode(View.GONE);
            }
        }, 1200);
    }

    public String setMode(int mode) {
        // Maps a mode index to tip text. Modes 1 and 3 share the desktop tip, 2 gives the RTC tip,
        // and 0 or any other value gives the audience tip.
        int resId = R.string.enter_to_audience_mode_tips;
        switch (mode) {
            case 1:
                resId = R.string.enter_to_desktop_mode_tips;
                break;
            case 2:
                resId = R.string.enter_to_rtc_mode_tips;
                break;
            case 3:
                resId = R.string.enter_to_desktop_mode_tips;
                break;
        }
        return getResourceString(resId);
    }

    private void flSwitchMode(int visibility) {
        mDatabinding.includeFlSwitchMode.flSwitchMode.setVisibility(visibility);
    }

    private void setLineType(boolean isRtc) {
        // Does nothing before the line popup exists.
        if (mLinePop == null) return;
        mLinePop.setType(isRtc);
    }

    private void exchage() {
        // Acts only while a swap is active. It swaps back, clears the flag and the button's
        // selection, and returns the empty-whiteboard view to index 0 of the whiteboard parent.
        if(isVideoAndPPTChange) {
            baseViewModel.exchangeVideoAndWhiteboard();
            isVideoAndPPTChange = false;
            ivExchangeVideoPpt().setSelected(false);
            ViewGroup vg = (ViewGroup) mDatabinding.whiboardOprator.rlEmptyWhiteboard.rlEmptyWhiteboard.getParent();
            if(vg != null) {
                vg.removeView(mDatabinding.whiboardOprator.rlEmptyWhiteboard.rlEmptyWhiteboard);
            }
            mDatabinding.whiboardOprator.parentViewgroup.addView(mDatabinding.whiboardOprator.rlEmptyWhiteboard.rlEmptyWhiteboard, 0);
        }
    }

    private ImageView ivExchangeVideoPpt() {
        return mDatabinding.bottomBar.ivExchangeVideoPpt;
    }

    private void videoFullScreen(VideoStatusData vsd, boolean show) {
        // Ignored when the live is not running.
        if(mDatabinding.rvVideo == null || !baseViewModel.isLiving()) {
            return;
        }
        // isVideoFull takes the new value before the view lookup, so it is set even if the method
        // returns at the null check below.
        isVideoFull = show;
        int index = ((LiveOneToMultiViewModel)baseViewModel).getVideoList().indexOf(vsd);
        // findViewByPosition returns null when the item has no attached view, including -1 when
        // the item is not in the list. The method then returns.
        ViewGroup childAt = (ViewGroup) mDatabinding.rvVideo.getLayoutManager().findViewByPosition(index);
        if(childAt == null) {
            return;
        }
        // The holder's binding receives the fullscreen variable so the item's layout reflects the
        // new state.
        BaseDatabindingAdapter.ViewHolder childViewHolder = (BaseDatabindingAdapter.ViewHolder) mDatabinding.rvVideo.getChildViewHolder(childAt);
        baseViewModel.getFullScreenHelper().toggleVideoFullScreen(childAt, show);
        childViewHolder.getBinding().setVariable(BR.fullscreen, show);
        if(show) {
            // The full-screen item's xid is stored in the view model, and -1 marks that no item is
            // full screen.
            baseViewModel.setFullScreenXId(vsd.getXid());
        } else {
            baseViewModel.setFullScreenXId(-1);
        }
    }
    private void closeVideoFullScreen() {
        // Delegates to the full-screen helper without changing isVideoFull.
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
    }

    private void disMissScorePop() {
        // The field is not cleared, so later calls dismiss the same popup again.
        if(scorePop != null) scorePop.dismiss();
    }
}
