/*
 * Shows a fullscreen player fragment built from the intent's token and isPlayback extras, but only
 * when the mode extra is 1, its default; for that mode it also keeps the screen on with a full
 * wake lock acquired in onResume and released in onPause or onDestroy. With any other mode no
 * fragment or wake lock is created, which the null checks around the lock allow for.
 */
package com.zalrerex.cloudlive.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zalrerex.sdk.frame.MtFragment;

/**
 * 模式一
 * 使用一个activity和FragmentActivity显示视频页面
 */
public class ModeOneActivity extends BaseActivity {
    private String token;
    private boolean playback;
    private PowerManager.WakeLock wakeLock;
    private MtFragment playerFragment;
    private int mode;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {

        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getStringExtra yields null when the extra is absent, and that null is passed to
        // MtFragment.build unchanged.
        token = getIntent().getStringExtra("token");
        playback = getIntent().getBooleanExtra("isPlayback", false);
        mode = getIntent().getIntExtra("mode", 1);
        if (mode == 1) {
            playerFragment = MtFragment.build(token, playback);
            // Added to the window's content area under the tag livein.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, playerFragment, "livein").commit();

            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // FULL_WAKE_LOCK keeps the screen and keyboard backlight at full brightness while
            // held; it is only created here, and onResume acquires it.
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "ModeOneActivity");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the lock if it is still held when the activity is destroyed.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Logs each key code, then leaves handling to the default implementation.
        Log.d(getClass().getName(), "key Code is : " + keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the lock is reference counted, so acquire it only once
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
