/*
 * Hosts a fullscreen player fragment for the intent's token and isPlayback extras and forwards
 * configuration changes to the HtSdk singleton.
 */
package com.zalrerex.cloudlive.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.WindowManager;

import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.frame.MtFragment;

/**
 * 模式一
 * 使用一个activity和FragmentActivity显示视频页面
 */
public class PlaybackModeOne extends FragmentActivity {
    private MtFragment playerFragment;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HtSdk.getInstance().onConfigurationChanged();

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
        // Null if the extra is missing; both extras are read even on recreation but only used for
        // a new fragment.
        String token = getIntent().getStringExtra("token");
        boolean playback = getIntent().getBooleanExtra("isPlayback", false);

        // On a fresh start a new fragment is added; after recreation the fragment manager has
        // already restored the old one, so it is looked up by container id instead of being added
        // a second time.
        if (savedInstanceState == null) {
            playerFragment = MtFragment.build(token, playback);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, playerFragment).commit();
        } else {
            playerFragment = (MtFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }
}
