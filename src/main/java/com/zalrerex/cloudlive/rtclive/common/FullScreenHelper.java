/*
 * Moves video and whiteboard views between their normal containers and full-screen holders inside
 * the activity. For video, the first child of a given parent is detached, sized to the screen
 * height times scale, centred in a dark FrameLayout, and that layer is added to the activity's
 * content view. Leaving full screen puts the view back with its saved width and height. For
 * whiteboards, a child is moved into a caller-supplied full-screen group whose visibility is
 * toggled. Both paths raise or lower a SurfaceView's z-order. The close methods rely on fields
 * recorded by an earlier toggle, so a toggle into full screen must come first.
 */
package com.zalrerex.cloudlive.rtclive.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.util.DensityUtil;

import java.util.LinkedList;

public class FullScreenHelper {
    /**
     * Flipped by each whiteboard toggle and reset by closeWhiteboardFullScreen.
     */
    private boolean isWhiteboardFullScreen = false;
    /**
     * Width-to-height ratio for full-screen video: the video's width becomes the screen height
     * times this value.
     */
    private float scale;
    private Activity activity;
    private ViewGroup videoParent;
    private ViewGroup whiteboardParent;
    private ViewGroup whiteboardFullViewGroup;
    /**
     * Non-null only while a video is full screen.
     */
    private View fullScreenVideoView;
    private ViewGroup parentView;
    /**
     * Video view size captured before going full screen and restored when leaving it.
     */
    private int width;
    private int height;

    public FullScreenHelper(Activity activity, float scale) {
        this.activity = activity;
        this.scale = scale;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Dark backing layer, created once and re-added to the content view for each full-screen
        // video.
        parentView = new FrameLayout(activity);
        parentView.setLayoutParams(layoutParams);
        parentView.setBackgroundColor(Color.parseColor("#FF21262E"));
    }

    /**
     * 计算缩放比例
     */
    private float getScaleRate(int surfaceW, int surfaceH) {
        int screenW = DensityUtil.getScreenWidth(activity);
        int screenH = DensityUtil.getScreenHeight(activity);
        // Scales by width when the surface is relatively wider than the screen, otherwise by
        // height. Example: a 1920x1080 surface on a 1080x2340 screen has 1.78 > 0.46, giving
        // 1920/1080 ≈ 1.78.
        float scaleFull = (float) surfaceW / surfaceH > (float) screenW / screenH ? (float) surfaceW / screenW : (float) surfaceH / screenH;
        return scaleFull;
    }

    /**
     * 退出视频全屏
     */
    private void videoExitFullScreen(ViewGroup parent) {
        // Nothing to undo when no video is full screen.
        if (fullScreenVideoView == null) return;
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(parentView);
        ViewParent fullScreenVideoViewParent = fullScreenVideoView.getParent();
        // The view must leave the backing layer before the original parent can take it.
        if (fullScreenVideoViewParent != null && fullScreenVideoViewParent instanceof ViewGroup) {
            ((ViewGroup) fullScreenVideoViewParent).removeView(fullScreenVideoView);
        }
        fullScreenVideoView.setClickable(false);
        // Lowers the surface again so it stops drawing above the normal layout.
        setZOrderOnTopAndOverlay(fullScreenVideoView, false);
        if (parent instanceof ConstraintLayout) {
            // For a ConstraintLayout, the saved size goes on the container's first child, whose
            // params are cast to FrameLayout params and then reused to re-add the container.
            FrameLayout.LayoutParams svp = (FrameLayout.LayoutParams) ((ViewGroup) fullScreenVideoView).getChildAt(0).getLayoutParams();
            svp.width = width;
            svp.height = height;
            parent.addView(fullScreenVideoView, svp);
        } else if (parent instanceof FrameLayout) {
            parent.addView(fullScreenVideoView, width, height);
        }
        // Clearing this marks the video as no longer full screen.
        fullScreenVideoView = null;
    }

    /**
     * 视频全屏
     */
    private void videoFullScreen(Activity activity, ViewGroup parent) {
        // The parent's first child is taken as the video. An empty parent leaves this null and the
        // method does nothing.
        fullScreenVideoView = parent.getChildAt(0);
        if (fullScreenVideoView == null) return;
        fullScreenVideoView.setClickable(true);
        parent.removeView(fullScreenVideoView);
        // Captured after removeView. The view still reports its last laid-out size at this point.
        width = fullScreenVideoView.getWidth();
        height = fullScreenVideoView.getHeight();
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        setZOrderOnTopAndOverlay(fullScreenVideoView, true);
        int screenHeight = DensityUtil.getScreenHeight(activity);
        // Example: a screen height of 1080 with scale 1.5 gives a 1620x1080 video.
        int w = (int) (screenHeight * scale);
        int h = screenHeight;
        ViewGroup.LayoutParams svp;
        if (parent instanceof FrameLayout) {
            svp = fullScreenVideoView.getLayoutParams();
        } else if (parent instanceof ConstraintLayout) {
            ViewGroup surfaceContainer = (ViewGroup) fullScreenVideoView;
            svp = surfaceContainer.getChildAt(0).getLayoutParams();
        }else {
            contentView.addView(parentView);
            return;
        }
        ((FrameLayout.LayoutParams) svp).gravity = Gravity.CENTER;
        svp.width = w;
        svp.height = h;
        parentView.addView(fullScreenVideoView, svp);
        contentView.addView(parentView);
    }

    /**
     * 关闭视频全屏
     */
    public void closeVideoFullScreen() {
        // Only runs after toggleVideoFullScreen has recorded both the video view and its parent.
        if (fullScreenVideoView == null || activity == null || videoParent == null) return;
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(parentView);
        ViewParent fullScreenVideoViewParent = fullScreenVideoView.getParent();
        if (fullScreenVideoViewParent != null && fullScreenVideoViewParent instanceof ViewGroup) {
            ((ViewGroup) fullScreenVideoViewParent).removeView(fullScreenVideoView);
        }
        fullScreenVideoView.setClickable(false);
        setZOrderOnTopAndOverlay(fullScreenVideoView, false);
        // For a ConstraintLayout, the inner child gets the saved size. The addView below gives the
        // container itself the same size.
        if (videoParent instanceof ConstraintLayout) {
            ViewGroup.LayoutParams svp = ((ViewGroup) fullScreenVideoView).getChildAt(0).getLayoutParams();
            svp.width = width;
            svp.height = height;
        }
        videoParent.addView(fullScreenVideoView, width, height);
        fullScreenVideoView = null;
        // Clearing both fields makes a repeated call return early.
        videoParent = null;
    }

    /**
     * 关闭白板全屏
     */
    public void closeWhiteboardFullScreen() {
        // Returns early unless a toggle set the flag.
        if (!isWhiteboardFullScreen) return;
        if (whiteboardFullViewGroup == null || whiteboardParent == null) return;
        // The moved whiteboard is the full-screen group's first child.
        ViewGroup surfaceParent = (ViewGroup) whiteboardFullViewGroup.getChildAt(0);
        if (surfaceParent != null) {
            whiteboardFullViewGroup.removeView(surfaceParent);
            whiteboardParent.addView(surfaceParent);
            setZOrderOnTopAndOverlay(surfaceParent, false);
        }
        whiteboardFullViewGroup.setVisibility(View.GONE);
        whiteboardParent = null;
        whiteboardFullViewGroup = null;
        isWhiteboardFullScreen = false;
    }

    /**
     * 设置白板或视频所在的view层级
     */
    public void setZOrderOnTopAndOverlay(View parentView, boolean zOrderOnTop) {
        // Breadth-first search from the given view through nested ViewGroups.
        if (parentView == null) return;
        LinkedList queue = new LinkedList();
        // On an empty list, push adds at the head, which is the same as adding at the tail.
        queue.push(parentView);
        while (!queue.isEmpty()) {
            View view = (View) queue.poll();
            if (view instanceof SurfaceView) {
                if (view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    SurfaceView surfaceView = (SurfaceView) view;
                    int index = parent.indexOfChild(surfaceView);
                    // Removes the SurfaceView and adds it back at the same index, so the new
                    // z-order is applied when it is attached again.
                    parent.removeView(surfaceView);
                    surfaceView.setZOrderOnTop(zOrderOnTop);
                    surfaceView.setZOrderMediaOverlay(zOrderOnTop);//设置该SurfaceView是否显示在媒体窗口上面
                    parent.addView(surfaceView, index);
                }
                // Only the first SurfaceView found in breadth-first order is changed.
                break;
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    // Only groups and SurfaceViews are queued, since other views cannot hold a
                    // SurfaceView.
                    if (childView instanceof ViewGroup || childView instanceof SurfaceView) {
                        queue.addLast(viewGroup.getChildAt(i));
                    }
                }
            }
        }
    }

    /**
     * 切换视频全屏
     */
    public void toggleVideoFullScreen(ViewGroup view, boolean fullScreen) {
        if (view == null) return;
        // Recorded so closeVideoFullScreen can restore the video without a parent argument.
        videoParent = view;
        if (fullScreen) {
            videoFullScreen(activity, view);
        } else {
            videoExitFullScreen(view);
        }
    }

    /**
     * 切换白板全屏
     */
    public boolean toggleWhiteboardFullScreen(ViewGroup whiteboardFullViewGroup, ViewGroup whiteboardContainer) {
        // Both groups are required. Otherwise the method returns false and leaves the state
        // unchanged.
        if (whiteboardFullViewGroup != null && whiteboardContainer != null) {
            // Stored so closeWhiteboardFullScreen can later undo the move.
            this.whiteboardFullViewGroup = whiteboardFullViewGroup;
            this.whiteboardParent = whiteboardContainer;
            if (isWhiteboardFullScreen) {
                isWhiteboardFullScreen = false;
                // Leaving full screen: the full group's first child goes back to the end of the
                // container.
                ViewGroup childView = (ViewGroup) whiteboardFullViewGroup.getChildAt(0);
                if (childView != null) {
                    whiteboardFullViewGroup.removeView(childView);
                    whiteboardParent.addView(childView);
                }
                setZOrderOnTopAndOverlay(childView, false);
                whiteboardFullViewGroup.setVisibility(View.GONE);
            } else {
                isWhiteboardFullScreen = true;
                whiteboardFullViewGroup.setVisibility(View.VISIBLE);
                // Entering full screen: the view with id parent_viewgroup is preferred, otherwise
                // the container's second child (index 1).
                View childView = whiteboardParent.findViewById(R.id.parent_viewgroup);
                if (childView == null) {
                    childView = whiteboardParent.getChildAt(1);
                }
                whiteboardParent.removeView(childView);
                setZOrderOnTopAndOverlay(childView, true);
                whiteboardFullViewGroup.addView(childView);
            }
            // Returns the new state: true when the whiteboard is now full screen.
            return isWhiteboardFullScreen;
        }
        return false;
    }
}
