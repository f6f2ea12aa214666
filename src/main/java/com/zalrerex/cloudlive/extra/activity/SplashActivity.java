/*
 * The agreement is one boolean in the app's shared preferences. onCreate reads it and either moves
 * on or shows PrivacyPolicyDialogFragment, which answers through the two listener methods.
 * Agreeing stores the flag first, so later launches skip the dialog.
 */
package com.zalrerex.cloudlive.extra.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrerex.cloudlive.databinding.SplashActivityBinding;
import com.zalrerex.cloudlive.extra.consts.SharePreferencesConsts;
import com.zalrerex.cloudlive.extra.fragment.PrivacyPolicyDialogFragment;

/**
 * Launcher: shows the splash and, until the user has agreed once, the privacy policy dialog.
 * Agreeing goes on to the course list; refusing closes the app.
 */
public class SplashActivity extends AppCompatActivity implements PrivacyPolicyDialogFragment.PrivacyPolicyDialogListener {
    private static final String SP_PRIVACY_POLICY_AGREED = "privacy_policy_agreed";
    private static final String TAG_PRIVACY_POLICY = "privacy_policy";

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SplashActivityBinding.inflate(getLayoutInflater()).getRoot());
        preferences = getSharedPreferences(SharePreferencesConsts.SP_NAME, MODE_PRIVATE);
        if (preferences.getBoolean(SP_PRIVACY_POLICY_AGREED, false)) {
            goHome();
        } else if (getSupportFragmentManager().findFragmentByTag(TAG_PRIVACY_POLICY) == null) {
            PrivacyPolicyDialogFragment.newInstance().show(getSupportFragmentManager(), TAG_PRIVACY_POLICY);
        }
    }

    @Override
    public void onAgreePrivacyPolicy() {
        preferences.edit().putBoolean(SP_PRIVACY_POLICY_AGREED, true).apply();
        goHome();
    }

    @Override
    public void onDisagreePrivacyPolicy() {
        finish();
    }

    private void goHome() {
        ARouter.getInstance().build("/extra/courseList").navigation(this);
        // finish removes the splash, so going back from the course list does not return here.
        finish();
    }
}
