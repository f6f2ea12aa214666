/*
 * Keeps one process-wide instance that sets the requested orientation of the last Activity handed
 * in. The OrientationEventListener made in start feeds onSensorOrientation. That method maps
 * sensor angles to portrait, landscape or reverse landscape and applies them while system
 * auto-rotate is on. toggleScreen switches by hand and raises a wait flag so sensor readings
 * cannot undo the switch until the device is physically turned to match. isPortrait is the shared
 * state both paths read and write; destroy drops the listener, the Activity and the singleton.
 */
package com.zalrerex.comon_ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * 横竖屏切换：toggleScreen 手动切换；start 后随设备方向自动切换（系统开启自动旋转、且未关闭自动切换时）。
 * 手动切换后，直到设备转到同一方向前，不按传感器方向切回。
 */
public class ScreenSwitchUtils {
    private static volatile ScreenSwitchUtils instance;

    private final Context appContext;
    private Activity mActivity;
    private boolean isPortrait = true;
    private boolean isFullScreen = false;
    private boolean isOpenSwitchAuto = true;
    /**
     * 手动切换后等待设备转到同一方向
     */
    private boolean isWaitingForSensor = false;
    private OrientationEventListener orientationListener;

    private ScreenSwitchUtils(Context context) {
        // The listener is built on this context, while the Activity is held only in mActivity,
        // which destroy clears.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenSwitchUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenSwitchUtils.class) {
                if (instance == null) {
                    instance = new ScreenSwitchUtils(context);
                }
            }
        }
        // 切换的是最近一次传入的 Activity
        Activity activity = findActivity(context);
        // A context that is not an Activity leaves the Activity set earlier in place.
        if (activity != null) {
            instance.mActivity = activity;
        }
        return instance;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper around an Activity, and returns
        // null for the application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 开始跟随设备方向
     */
    public void start(Activity activity) {
        mActivity = activity;
        // The listener is made once and reused by later start calls; after destroy a new one is
        // made.
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(appContext) {
                @Override
                public void onOrientationChanged(int orientation) {
                    onSensorOrientation(orientation);
                }
            };
        }
        // With auto switching off, start only records the Activity; a later isOpenSwitchAuto(true)
        // enables the listener.
        if (isOpenSwitchAuto && orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void stop() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    public void destroy() {
        stop();
        orientationListener = null;
        mActivity = null;
        synchronized (ScreenSwitchUtils.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * 是否随设备方向自动切换
     */
    public void isOpenSwitchAuto(boolean isOpenSwitchAuto) {
        this.isOpenSwitchAuto = isOpenSwitchAuto;
        if (!isOpenSwitchAuto) {
            stop();
        } else if (orientationListener != null && mActivity != null && orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    private void onSensorOrientation(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN || mActivity == null) {
            return;
        }
        // The system setting is 0 when auto-rotate is off; in that case sensor changes are
        // ignored.
        int rotationLocked = Settings.System.getInt(appContext.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        if (rotationLocked == 0) {
            return;
        }
        int requested;
        // Angles near 0 mean portrait, 240 to 300 mean landscape, and 60 to 120 mean reverse
        // landscape. Readings in the gaps, such as 45 or 180, change nothing, so a tilted device
        // keeps its current orientation and upside-down portrait is never requested.
        if (orientation < 30 || orientation > 330) {
            requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (orientation > 240 && orientation < 300) {
            requested = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (orientation > 60 && orientation < 120) {
            requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            return;
        }
        boolean sensorPortrait = requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // After toggleScreen, readings are dropped until one matches the orientation chosen by
        // hand. The matching reading is dropped too, and readings after it apply again. For
        // example, after toggling to landscape while the device is held upright, portrait readings
        // are ignored until it is turned sideways.
        if (isWaitingForSensor) {
            if (sensorPortrait == isPortrait) {
                isWaitingForSensor = false;
            }
            return;
        }
        // True for every landscape reading, but for a portrait reading only while in landscape. So
        // turning between the two landscape sides is followed, and portrait readings in portrait
        // do nothing.
        if (sensorPortrait != isPortrait || !sensorPortrait) {
            // Skips the call when the Activity already requests this orientation, so repeated
            // sensor events do not re-apply it.
            if (mActivity.getRequestedOrientation() != requested) {
                isPortrait = sensorPortrait;
                mActivity.setRequestedOrientation(requested);
            }
        }
    }

    /**
     * 手动横竖屏切换
     */
    public void toggleScreen() {
        if (mActivity == null) {
            return;
        }
        // A manual switch always requests normal landscape, never reverse landscape.
        isWaitingForSensor = true;
        if (isPortrait) {
            isPortrait = false;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            isPortrait = true;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    /**
     * Changes only the recorded state, not the Activity, and so decides what the next toggleScreen
     * does.
     */
    public void setIsPortrait(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
