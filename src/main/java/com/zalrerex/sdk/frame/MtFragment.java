/*
 * Builds a ScrollView holding a FrameLayout, hands it and a small floating video frame to the
 * HtSdk singleton, and passes pause, resume, stop, destroy and configuration changes on to that
 * SDK. The video frame is sized in onAttach, placed by updatePlayerLayout and dragged by onTouch.
 * Both paths clamp through updateViewPosition to the current video area. Back navigation first
 * leaves landscape for portrait and only otherwise asks to exit. In fullScreen mode a paused flag
 * lets the video reappear on resume only when the network is available.
 */
package com.zalrerex.sdk.frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.zalrerex.util.KeyboardListener;
import com.zalrerex.util.KeyboardUtil;
import com.zalrerex.util.ResourceUtil;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.MtEventListener;
import com.zalrerex.sdk.widget.RefreshView;
import com.zalrerex.utils.NetMonitor;
import com.zalrerex.utils.ScreenUtils;

/**
 * Hosts the SDK main board and a draggable small video window inside a scrolling frame. Live
 * events are forwarded to an optional LiveInListener. build() creates one; the public constructor
 * is for the system, which recreates it with the room and mode it saved.
 */
public class MtFragment extends Fragment implements View.OnTouchListener, LiveInListener {

    /**
     * Passed to HtSdk.init; onCreate restores it from saved state when the system recreates the
     * fragment.
     */
    private String roomId;
    private Context context;
    /**
     * Screen size measured in onAttach; the landscape branches swap the two to get the area's
     * width and height.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Derived in onAttach: with screenWidth 1080, playerWidth is 432 and playerHeight is 324.
     */
    private int playerWidth;
    private int playerHeight;
    FrameLayout contentLayout;
    /**
     * Picks the HtSdk init mode in onCreateView and turns on the hide-and-restore handling in
     * onPause and onResume; saved and restored with the instance state.
     */
    boolean fullScreen = false;
    //手指按压位置
    private float touchStartX;
    /**
     * Grab offset inside the video frame, recorded at ACTION_DOWN and subtracted from raw screen
     * coordinates so the frame does not jump under the finger.
     */
    private float touchStartY;

    private float rawX;
    private float rawY;
    /**
     * Optional; every forwarding callback checks it for null first.
     */
    private LiveInListener liveInListener;
    ScrollView scrollView;
    FrameLayout videoView;
    /**
     * -1 marks it as unset, so only the first onAttach records the activity's requested
     * orientation and later attaches keep that value.
     */
    private int originalOrientation = -1;//原始方向
    RefreshView refreshView;
    /**
     * True only between onPause and onResume in fullScreen mode.
     */
    private boolean paused = false;
    /**
     * Built once on first use and reused for every exit prompt.
     */
    AlertDialog exitDialog = null;
    /**
     * onCreateView casts this back to FragmentEventListener to register it as the video change
     * listener, so it must keep that type.
     */
    private MtEventListener eventListener = new FragmentEventListener(this);
    Handler handler = new Handler();

    boolean loaded = false;
    private KeyboardListener keyboardListener = new FragmentKeyboardListener(this);

    /**
     * Used when the system recreates the fragment; roomId and fullScreen then come from the Bundle
     * in onCreate.
     */
    public MtFragment() {
    }

    private MtFragment(String roomId) {
        this.roomId = roomId;
    }

    private MtFragment(String roomId, boolean mFullScreen) {
        this.roomId = roomId;
        this.fullScreen = mFullScreen;
    }

    public static MtFragment build(String roomId) {
        return new MtFragment(roomId);
    }

    public static MtFragment build(String roomId, boolean mFullScreen) {
        return new MtFragment(roomId, mFullScreen);
    }

    private void bindVideoStatus() {
        HtSdk.getInstance().setOnVideoStatusChangeListener(new VideoStatusListener(this));
    }

    private void showExitDialog() {
        // Message, title and button labels are string resources looked up by name; the buttons go
        // to ExitConfirmListener and ExitCancelListener.
        if (exitDialog == null) {
            final Resources res = getActivity().getResources();
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
            builder1.setMessage(res.getString(ResourceUtil.getStringId(getActivity(), "exit")));
            builder1.setTitle(res.getString(ResourceUtil.getStringId(getActivity(), "tips")));
            builder1.setPositiveButton(res.getString(ResourceUtil.getStringId(getActivity(), "confirm")),
                    new ExitConfirmListener(this));
            builder1.setNegativeButton(res.getString(ResourceUtil.getStringId(getActivity(), "cancel")),new ExitCancelListener(this));

            exitDialog = builder1.create();
        }

        exitDialog.show();
    }

    private void showRefreshView() {
        if (refreshView == null) {
            refreshView = new RefreshView(getActivity());
        }

        videoView.setVisibility(View.INVISIBLE);

        // Removing before adding keeps one copy of the refresh view on top even after repeated
        // failures; onResume removes it again.
        contentLayout.removeView(refreshView);
        contentLayout.addView(refreshView);
        refreshView.setOnRefreshListener(new RefreshListener(this));
    }

    private void updatePlayerLayout() {
        int videoAreaWidth = screenWidth;
        int videoAreaHeight = screenHeight;
        int leftMargin;
        int topMargin;

        int requestOrientation = getActivity().getRequestedOrientation();
        // Portrait or unspecified: the player is anchored to the right edge at a top of three
        // quarters of the width. With screen width 1080 and player width 432, left is 648 and top
        // is 810.
        if (requestOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||requestOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            topMargin = videoAreaWidth * 3 / 4;
            leftMargin = videoAreaWidth - playerWidth;
        } else {
            // Landscape swaps the area's sides and puts the player at the top, ending at 70% of
            // the wide side. With screenHeight 1920 and player width 432, left is 1344 - 432 =
            // 912.
            topMargin = 0;
            videoAreaHeight = screenWidth;
            videoAreaWidth = screenHeight;
            leftMargin = (int)(videoAreaWidth * 0.7) - playerWidth;
        }
        updateViewPosition(leftMargin, topMargin);
    }

    public void gobackAction() {
        //在视频时 返回操作
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Records in MtConfig whether the original orientation was portrait, then requests
            // portrait and returns instead of prompting to exit.
            MtConfig.getInstance().isCameraFix = this.originalOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        showExitDialog();
    }

    @Override
    public void memberForceout() {

    }

    @Override
    public void memberKick() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (originalOrientation == -1) {
            originalOrientation = getActivity().getRequestedOrientation();
        }

        // isCameraFix starts true only when the activity first requested landscape.
        MtConfig.getInstance().isCameraFix = originalOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        context = activity;
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        screenHeight = ScreenUtils.getScreenHeight(getActivity());
        playerWidth = (int)(screenWidth * 0.4);
        playerHeight = playerWidth * 3 / 4;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repositions the video frame for the new orientation before the SDK reacts.
        updatePlayerLayout();
        HtSdk.getInstance().onConfigurationChanged();
    }

    @Override
    public void onConnectNetFail() {
        if (liveInListener != null) {
            liveInListener.onConnectNetFail();
        }

        // Runs after the outside listener is told; the refresh view covers the content and hides
        // the video.
        showRefreshView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the keys written in onSaveInstanceState, replacing the empty values left by
        // the public constructor.
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId");
            fullScreen = savedInstanceState.getBoolean("fullScreen");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scrollView = new ScrollView(getActivity());
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setFillViewport(true);
        contentLayout = new FrameLayout(getActivity());
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(contentLayout);

        videoView = new FrameLayout(getActivity());
        // Relies on the sizes set in onAttach, which runs before this method.
        FrameLayout.LayoutParams videoViewLayoutParams = new FrameLayout.LayoutParams(playerWidth, playerHeight);
        videoView.setLayoutParams(videoViewLayoutParams);
        videoView.setClickable(true);

        // Normal mode registers this fragment as the SDK listener and adds a video connect
        // listener; fullScreen mode binds a video status listener instead.
        if (!this.fullScreen) {
            HtSdk.getInstance().init(videoView, contentLayout, roomId, false);
            HtSdk.getInstance().setHtSdkListener(this);
            HtSdk.getInstance().setVideoConnectListener(new VideoConnectListener(this));
        }else {
            HtSdk.getInstance().init(videoView, contentLayout, roomId, this.fullScreen);
            bindVideoStatus();
        }

        videoView.setOnTouchListener(this);

        HtSdk.getInstance().setOnVideoChangeListener((FragmentEventListener) eventListener);
        KeyboardUtil.attach(getActivity().getWindow(), scrollView, this.keyboardListener);

        // Starts hidden; onVideoStart or onResume makes it visible.
        videoView.setVisibility(View.INVISIBLE);
        contentLayout.addView(videoView);
        return scrollView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SDK is released before the views are detached and the references cleared.
        HtSdk.getInstance().release();
        refreshView = null;

        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout = null;
        }

        if (scrollView != null) {
            scrollView.removeAllViews();
            scrollView = null;
        }

        if (videoView != null) {
            videoView = null;
        }

        paused = false;
    }

    @Override
    public void onLaunch() {
        if (liveInListener != null) {
            liveInListener.onLaunch();
        }
    }

    @Override
    public void onLiveStart() {
        if (liveInListener != null) {
            liveInListener.onLiveStart();
        }
    }

    @Override
    public void onLiveStop() {
        if (liveInListener != null) {
            liveInListener.onLiveStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // In fullScreen mode the pause is remembered and the video frame hidden, so onResume can
        // bring it back.
        if (fullScreen) {
            paused = true;
        }

        HtSdk.getInstance().onPause();

        if (fullScreen && videoView != null) {
            videoView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the default player position on every resume, discarding any drag.
        updatePlayerLayout();

        if (fullScreen && paused && NetMonitor.isNetworkAvailable(getActivity())) {             //如果与服务器断开连接视频要隐藏
            videoView.setVisibility(View.VISIBLE);
        }

        HtSdk.getInstance().onResume();

        // Drops any refresh view left over from onConnectNetFail.
        if (refreshView != null) {
            contentLayout.removeView(refreshView);
        }

        paused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("roomId", roomId);
        outState.putBoolean("fullScreen", fullScreen);
    }

    @Override
    public void onStop() {
        super.onStop();
        HtSdk.getInstance().onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        rawX = event.getRawX();//获取相对手机屏幕左上角的X坐标
        rawY = event.getRawY();//获取相对手机屏幕左上角的Y坐标
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();       //获取相对视频左上角的X坐标
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                    // The frame's top-left follows the finger minus the grab offset: grabbed 50 px
                    // in with the finger at raw x 600 gives left 550.
                    updateViewPosition((int) (rawX - touchStartX), (int) (rawY - touchStartY));
                break;
            case MotionEvent.ACTION_UP:
                    updateViewPosition((int) (rawX - touchStartX), (int) (rawY - touchStartY));
                    touchStartX = touchStartY = 0;
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    @Override
    public void onVideoStart() {
        videoView.setVisibility(View.VISIBLE);

        if (liveInListener != null) {
            liveInListener.onVideoStart();
        }
    }

    @Override
    public void onVideoStop() {
        // The SDK hides the video here; this method does not set visibility itself.
        HtSdk.getInstance().hideVideo();

        if (liveInListener != null) {
            liveInListener.onVideoStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the view hierarchy from onCreateView exists.
        HtSdk.getInstance().load();
    }

    public void reload() {
        HtSdk.getInstance().reload();
    }

    public void setHtSdkListener(LiveInListener liveInListener) {
        this.liveInListener = liveInListener;
    }

    public void updateViewPosition(int left, int top) {
        int requestOrientation = getActivity().getRequestedOrientation();
        // Measured size, which is 0 before the first layout pass; in that case only the area edges
        // bound the frame.
        int videoViewWidth = videoView.getWidth();
        int videoViewHeight = videoView.getHeight();

        int videoAreaWidth;
        int videoAreaHeight;

        if(requestOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || requestOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED){
            videoAreaWidth = screenWidth;
            videoAreaHeight = screenHeight;
        } else {
            videoAreaHeight = screenWidth;
            videoAreaWidth = screenHeight;
        }

        // Keeps the frame inside the area: with area width 1080 and frame width 432, left 900
        // becomes 648 and -20 becomes 0.
        if (left <= 0){
            left = 0;
        } else if (left >= videoAreaWidth - videoViewWidth){
            left = videoAreaWidth - videoViewWidth;
        }

        if (top <= 0) {
            top = 0;
        } else if (top >= videoAreaHeight - videoViewHeight) {
            top = videoAreaHeight - videoViewHeight;
        }

        // Copies the current params so width and height carry over, then sets only the two
        // margins.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(videoView.getLayoutParams());
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams);
        videoView.setLayoutParams(params);
    }
}
