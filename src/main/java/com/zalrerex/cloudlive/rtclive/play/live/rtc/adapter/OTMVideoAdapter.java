/*
 * Binds each member cell of the RecyclerView either fully or by payload. A full bind sets the
 * binding variable, name, trophies, the role-colored bottom bar, video, status icons and the
 * exit-full-screen click. A payload sent through notifyDataOfPart touches only the part it names.
 * setVideo moves the member's one video View into the cell, and setValue derives the overlays from
 * offline status, audio, video, role and draw power.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemOneToMultiVideoBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import java.util.List;

/**
 * The row of the members' pictures beside the whiteboard (courseware mode): each cell holds the
 * member's picture, its name, microphone level, trophies and draw power; a payload refreshes one
 * part only.
 */
public class OTMVideoAdapter extends BaseDatabindingAdapter<VideoStatusData> {
    /**
     * Values sent as Integer payloads: AUDIO_VOLUME and AWARD refresh only their own views, and
     * any other payload, these two included, re-places the video and redoes the status icons.
     */
    public static final int PARTIAL_REFRESH = 0x10000;
    public static final int AWARD = 0x10003;
    public static final int AUDIO_VOLUME = 0x10005;
    public static final int VIDEO = 0x10006;

    private OnFullScreenListener mOnFullScreenListener;

    @Override
    protected int getLayoutId() {
        return R.layout.rtc_item_one_to_multi_video;
    }

    @Override
    protected int getVariableId() {
        return BR.videoData;
    }

    /**
     * Replaces the base class's payload bind outright, so holder.bind is not used and the binding
     * variable is set directly below.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder<VideoStatusData> holder, int position, @NonNull List<Object> payloads) {
        // getItem gives null for a position outside the list, and the cell is then left as it was.
        final VideoStatusData data = getItem(position);
        if (data == null) {
            return;
        }
        RtcItemOneToMultiVideoBinding binding = (RtcItemOneToMultiVideoBinding) holder.getBinding();
        RtcUserEntity user = data.getRtcUserEntity();
        // Queued payloads are applied in order and the full bind is skipped, so AWARD plus
        // AUDIO_VOLUME update both parts in one pass.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer && (Integer) payload == AUDIO_VOLUME) {
                    binding.ivAudioProcess.setTotal(data.getAudioVolumeEntity().totalVolume);
                    binding.ivAudioProcess.setProgress(data.getAudioVolumeEntity().volume);
                } else if (payload instanceof Integer && (Integer) payload == AWARD) {
                    binding.tvAwardCount.setText("x " + user.getScore());
                    // Shown only for role "user" with trophies on; INVISIBLE rather than GONE
                    // keeps the row's space.
                    binding.awardLl.setVisibility("user".equals(user.getRole()) && data.isTrophyVisibilty() ? View.VISIBLE : View.INVISIBLE);
                } else {
                    setVideo(data.getVideoView(), binding);
                    setValue(data, binding);
                }
            }
            return;
        }
        binding.setVideoData(data);
        binding.setVariable(BR.fullscreen, false);
        binding.tvName.setText(user.getNickname());
        binding.tvAwardCount.setText("x " + user.getScore());
        binding.awardLl.setVisibility("user".equals(user.getRole()) && data.isTrophyVisibilty() ? View.VISIBLE : View.INVISIBLE);
        // The local user's own cell gets the me color even when spadmin; others get the spadmin
        // color, else the user color.
        int bgColor = mContext.getResources().getColor(user.isMe() ? R.color.otm_bottom_me_bg
                : "spadmin".equals(user.getRole()) ? R.color.otm_bottom_spdin_bg : R.color.otm_bottom_user_bg);
        binding.llBottom.getDelegate().setBackgroundColor(bgColor);
        setVideo(data.getVideoView(), binding);
        setValue(data, binding);
        // Set again on each full bind so a reused holder reports the item it shows now.
        binding.ivRtcFullExitScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFullScreenListener != null) {
                    mOnFullScreenListener.onExitFullScreen(data);
                }
            }
        });
    }

    private void setVideo(View videoView, RtcItemOneToMultiVideoBinding binding) {
        // A null view leaves the cell untouched, and a view already in this cell is not re-added.
        if (videoView == null || videoView.getParent() == binding.videoLayout) {
            return;
        }
        // A View can have only one parent, so it is detached from any other cell or container
        // first.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        binding.videoLayout.removeAllViews();
        binding.videoLayout.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void setValue(VideoStatusData data, RtcItemOneToMultiVideoBinding binding) {
        RtcUserEntity user = data.getRtcUserEntity();
        // Offline status 1 counts as loading: the spinner and cover show and the avatar hides; not
        // loading with video closed shows cover and avatar.
        boolean loading = data.getVideoOfflineStatus() == 1;
        binding.progressLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.allClose.setVisibility(loading || !user.isVideoOpen() ? View.VISIBLE : View.GONE);
        binding.ivAllCloseAvatar.setVisibility(!loading && !user.isVideoOpen() ? View.VISIBLE : View.GONE);
        // With audio on the avatar slot shows the audio icon, otherwise the spadmin or the user
        // default avatar.
        binding.ivAllCloseAvatar.setImageResource(user.isAudioOpen() ? R.mipmap.rtc_icon_item_audio
                : TextUtils.equals("spadmin", user.getRole()) ? R.mipmap.rtc_video_default_spadmin_avatar : R.mipmap.rtc_video_default_user_avatar);
        binding.ivAudio.setVisibility(user.isVideoOpen() && !user.isAudioOpen() ? View.VISIBLE : View.GONE);
        binding.ivAudioProcess.setVisibility(user.isAudioOpen() ? View.VISIBLE : View.GONE);
        binding.ivDraw.setVisibility(user.getDrawPower() == 1 && !"spadmin".equals(user.getRole()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The type is one of the payload constants above.
     */
    public void notifyDataOfPart(int position, int type) {
        // If RecyclerView hands the bind no payloads, the cell gets the full bind instead.
        notifyItemChanged(position, type);
    }

    public void setOnFullScreenListener(OnFullScreenListener onFullScreenListener) {
        this.mOnFullScreenListener = onFullScreenListener;
    }

    public interface OnFullScreenListener {
        void onFullScreen(VideoStatusData data);

        void onExitFullScreen(VideoStatusData data);
    }
}
