package com.zalrerex.cloudlive.extra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.classiclive.playback.activity.PlaybackOnlyVideoNativeActivity;
import com.zalrerex.cloudlive.databinding.ActivityLoginJumpBinding;
import com.zalrerex.cloudlive.extra.consts.LiveModeType;
import com.zalrerex.cloudlive.extra.consts.LiveType;
import com.zalrerex.cloudlive.extra.consts.PlaybackVideoType;
import com.zalrerex.cloudlive.extra.consts.SmallClassType;
import com.zalrerex.cloudlive.lifelive.activity.LifeLiveActivity;
import com.zalrerex.cloudlive.lifelive.activity.LifeLiveHalfModeActivity;
import com.zalrerex.cloudlive.newclassiclive.live.activity.LiveWatchActivity;
import com.zalrerex.cloudlive.rtclive.play.live.mix.LiveMixActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.activity.LiveOneToOneNativeActivity;
import com.zalrerex.cloudlive.newclassiclive.playback.activity.PlaybackActivity;
import com.zalrerex.noncoresdk.bean.LoginBean;

/**
 * Opens the class screen that a login answer names. Extras: "id" (the room, live or course id
 * logged in with), "loginInfo" (the LoginBean of the login) and, from a scanned code, "token".
 * While it routes it shows the course's logo and title.
 */
public class LoginJumpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginJumpBinding binding = ActivityLoginJumpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        LoginBean loginInfo = intent.getParcelableExtra("loginInfo");
        if (loginInfo == null) {
            loginInfo = new LoginBean();
        }
        // A scanned code hands over its own token; a password login carries it in the answer.
        String token = intent.getStringExtra("token");
        if (TextUtils.isEmpty(token)) {
            token = loginInfo.getAccess_token();
        }

        binding.tvCourseName.setText(loginInfo.getTitle());
        if (!TextUtils.isEmpty(loginInfo.getLogo())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.act_login_logo)
                    .error(R.mipmap.act_login_logo);
            Glide.with(this).load(loginInfo.getLogo()).apply(options).into(binding.ivLogo);
        }

        // A login answer with a playback address is a playback (so is a room playback from a
        // scanned code); recorded videos ("2") play on the video-only screen, the others on the
        // playback screen with its whiteboard.
        // A live login whose scenes is 2 opens the life live screen in its pageViewMode, scenes 3
        // the life live half-mode screen; another large-class room live login (modetype 3) opens the
        // large-class live screen; a small class (modetype 5) by its smallType the one-to-one screen
        // (1v1) or the one-to-many screen (1v6, 1vN); a large class in interactive mode (modetype 6)
        // the mix class screen. The other live screens (courses) are not in the build yet; until
        // they join this routing, those live logins stay on this screen.
        boolean isPlayback = !loginInfo.isLiving() || loginInfo.getType() == LiveType.ROOM_PLAYBACK;
        if (!isPlayback && (loginInfo.getScenes() == 2 || loginInfo.getScenes() == 3)) {
            Intent liveIntent = new Intent(this, loginInfo.getScenes() == 2
                    ? LifeLiveActivity.class : LifeLiveHalfModeActivity.class);
            liveIntent.putExtra("token", token);
            if (loginInfo.getScenes() == 2) {
                liveIntent.putExtra("pageViewMode", loginInfo.getPageViewMode());
            }
            startActivity(liveIntent);
            finish();
        } else if (!isPlayback && loginInfo.getType() == LiveType.ROOM_LIVE
                && loginInfo.getModetype() == LiveModeType.LARGE_CLASS_NORMAL) {
            Intent liveIntent = new Intent(this, LiveWatchActivity.class);
            liveIntent.putExtra("token", token);
            startActivity(liveIntent);
            finish();
        } else if (!isPlayback && loginInfo.getModetype() == LiveModeType.SMALL_CLASS
                && loginInfo.getSmallType() != SmallClassType.NON) {
            Intent rtcIntent = new Intent(this, loginInfo.getSmallType() == SmallClassType.ONE_V_ONE
                    ? LiveOneToOneNativeActivity.class : LiveOneToMultiNativeActivity.class);
            rtcIntent.putExtra("token", token);
            startActivity(rtcIntent);
            finish();
        } else if (!isPlayback && loginInfo.getModetype() == LiveModeType.LARGE_CLASS_INTERACTION) {
            Intent mixIntent = new Intent(this, LiveMixActivity.class);
            mixIntent.putExtra("token", token);
            startActivity(mixIntent);
            finish();
        } else if (isPlayback) {
            Class<?> target = TextUtils.equals(loginInfo.getVideoType(), PlaybackVideoType.RECORD)
                    ? PlaybackOnlyVideoNativeActivity.class : PlaybackActivity.class;
            Intent playIntent = new Intent(this, target);
            playIntent.putExtra("token", token);
            playIntent.putExtra("id", id);
            startActivity(playIntent);
            finish();
        }
    }
}
