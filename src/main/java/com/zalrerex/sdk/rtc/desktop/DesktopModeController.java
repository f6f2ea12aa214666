/*
 * Shows the teacher's shared desktop in a container when RtcDesktopDispatcher delivers a switch. A
 * start before setJoined(true) only sets a flag; a caller checks it with hasDelayCmd and runs it
 * by calling startRtcDesktop again. The started flag makes repeated starts or stops do nothing.
 * The view comes from the DesktopViewFactory and is moved whenever the container changes.
 */
package com.zalrerex.sdk.rtc.desktop;

import android.view.View;
import android.view.ViewGroup;

/**
 * 桌面共享：收到切换指令后在桌面共享容器中显示老师的桌面画面
 * <p>
 * A start that arrives before the channel is joined is kept and run once it is joined.
 */
public class DesktopModeController implements RtcDesktopDispatcher.OnRtcDesktopListener {
    private ViewGroup container;
    private View desktopView;
    private boolean joined;
    private boolean delayStart;
    private boolean started;
    private DesktopViewFactory viewFactory;
    private OnDesktopModeChangeListener listener;

    public interface DesktopViewFactory {
        View createDesktopView();

        void releaseDesktopView();
    }

    public interface OnDesktopModeChangeListener {
        void startRtcDesktop();

        void stopRtcDesktop(boolean fromInitSwitch);

        /**
         * 桌面画面已显示
         */
        void onDesktopSuccess();

        /**
         * 视频模式切换完成
         */
        void videoModeSwitchSuccess();
    }

    public void setContainer(ViewGroup container) {
        // The view is first detached from whatever parent holds it, so it is never added to two
        // containers; with a null container it stays detached until one is set.
        if (desktopView != null && desktopView.getParent() instanceof ViewGroup) {
            ((ViewGroup) desktopView.getParent()).removeView(desktopView);
        }
        this.container = container;
        if (container != null && desktopView != null) {
            container.addView(desktopView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setViewFactory(DesktopViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public void setOnDesktopModeChangeListener(OnDesktopModeChangeListener listener) {
        this.listener = listener;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public boolean hasDelayCmd() {
        return delayStart;
    }

    @Override
    public void startRtcDesktop() {
        // A start before joining is only remembered.
        if (!joined) {
            delayStart = true;
            return;
        }
        // The flag is cleared before the started check, so running a remembered start while
        // already showing still clears it.
        delayStart = false;
        if (started) {
            return;
        }
        started = true;
        if (listener != null) {
            listener.startRtcDesktop();
        }
        // setContainer is reused to attach the new view. Without a factory no view is made, but
        // listeners are still told of success.
        if (viewFactory != null) {
            desktopView = viewFactory.createDesktopView();
            setContainer(container);
        }
        if (listener != null) {
            listener.onDesktopSuccess();
            listener.videoModeSwitchSuccess();
        }
    }

    @Override
    public void stopRtcDesktop(boolean fromInitSwitch) {
        // A stop cancels any remembered start, even when nothing is shown.
        delayStart = false;
        if (!started) {
            return;
        }
        started = false;
        if (desktopView != null && desktopView.getParent() instanceof ViewGroup) {
            ((ViewGroup) desktopView.getParent()).removeView(desktopView);
        }
        desktopView = null;
        if (viewFactory != null) {
            viewFactory.releaseDesktopView();
        }
        if (listener != null) {
            listener.stopRtcDesktop(fromInitSwitch);
            listener.videoModeSwitchSuccess();
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void reset() {
        // reset reports the stop with fromInitSwitch true and forgets the joined state, so the
        // next start waits for setJoined again.
        stopRtcDesktop(true);
        joined = false;
    }
}
