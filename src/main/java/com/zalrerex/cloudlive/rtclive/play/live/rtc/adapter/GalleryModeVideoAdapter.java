/*
 * Binds one grid cell per participant's video feed, showing the live render view or a placeholder
 * mask depending on offline status, camera and microphone state. Full binds move the participant's
 * render view into the cell's video container. Partial binds, triggered by notifyDataOfPart with
 * one of the payload codes below, refresh only the score, volume meter, video view or state
 * overlay. getItemCount pads some list sizes with extra cells. getItemViewType marks those padded
 * cells with -1, and onBindViewHolder renders them as empty avatar cells. The full-screen listener
 * is stored here and only its exit callback is fired from the bound cell.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemGalleryModeVideoBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.sdk.rtc.entity.AudioVolumeEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.widget.ProcessView;

import java.util.List;

public class GalleryModeVideoAdapter extends BaseDatabindingAdapter<VideoStatusData> {
    /**
     * Payload codes: notifyDataOfPart passes one to notifyItemChanged, and it comes back in the
     * payloads list that onBindViewHolder switches on.
     */
    public static final int PARTIAL_REFRESH = 0x10000;
    public static final int AWARD = 0x10003;
    public static final int AUDIO_VOLUME = 0x10005;
    public static final int VIDEO =0x10006;

    private OnFullScreenListener mOnFullScreenListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rtc_item_gallery_mode_video;
    }

    @Override
    protected int getVariableId() {
        return BR.videoData;
    }

    @Override
    public int getItemCount() {
        // Extra placeholder cells depend only on the participant count. Sizes 3, 5, 8, 11 and 14
        // get one, and 7, 10 and 13 get two. For example, 5 participants yield 6 items, and 7
        // yield 9.
        int i = 0;
        int size = dataList.size();
        if (size == 3 || size == 5 || size == 8 || size == 11 || size == 14) {
            i = 1;
        } else if (size == 7 || size == 10 || size == 13) {
            i = 2;
        }
        return dataList.size() + i;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the real data are the padded cells from getItemCount, so they must not
        // reach getItem.
        if (position >= dataList.size()) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<VideoStatusData> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        RtcItemGalleryModeVideoBinding binding = (RtcItemGalleryModeVideoBinding) holder.getBinding();
        // Padded cells get the closed-camera mask with the default user avatar and return before
        // any data lookup.
        if (getItemViewType(position) == -1) {
            binding.ivAudio.setVisibility(View.GONE);
            binding.allClose.setVisibility(View.VISIBLE);
            binding.progressLoading.setVisibility(View.GONE);
            binding.ivAllCloseAvatar.setVisibility(View.VISIBLE);
            binding.ivAllCloseAvatar.setImageResource(R.mipmap.rtc_video_default_user_avatar);
            return;
        }
        VideoStatusData videoStatusData = getItem(position);
        View renderLayout = videoStatusData.getVideoView();
        RtcUserEntity rtcUserEntity = videoStatusData.getRtcUserEntity();
        // Only participants with role "user" update the trophy row; for other roles the row keeps
        // whatever visibility the recycled view already had.
        if(rtcUserEntity.getRole().equals("user")){
            binding.awardLl.setVisibility(videoStatusData.isTrophyVisibilty()?View.VISIBLE:View.INVISIBLE);
        }
        // A video offline status of 1 means offline, which setValue shows as the mask plus a
        // loading indicator.
        boolean isOffline = videoStatusData.getVideoOfflineStatus() == 1;
        // A non-empty payload list whose first element is not -1 means a partial refresh;
        // otherwise the whole cell is rebound below.
        if (payloads.size() != 0 && !payloads.get(0).equals(-1)) {
            for (Object s : payloads) {
                switch ((int) s) {
                    case AWARD:
                        setAwardData(binding.tvAwardCount, rtcUserEntity.getScore());
                        break;
                    case AUDIO_VOLUME:
                        setAudioProcess(binding.ivAudioProcess,videoStatusData.getAudioVolumeEntity());
                        break;
                    // VIDEO has no break, so after re-attaching the render view it also runs the
                    // PARTIAL_REFRESH state update.
                    case VIDEO:
                        setVideo(renderLayout, binding);
                    case PARTIAL_REFRESH:
                        setValue(rtcUserEntity, isOffline, binding);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // When the render view already sits in this cell's container, the full bind stops
            // here, skipping the background colour, state overlay and click listener.
            if (renderLayout == null) return;
            if (renderLayout.getParent() != null) {
                if (renderLayout.getParent() == binding.videoLayout) {
                    return;
                } else {
                    ((ViewGroup) renderLayout.getParent()).removeView(renderLayout);
                }
            }
            // The container is cleared so only this participant's render view is inside it. The
            // fullscreen binding flag is reset to false for the recycled cell.
            binding.videoLayout.removeAllViews();
            binding.setVariable(BR.fullscreen, false);
            // The bottom bar colour comes from the participant: one colour for the local user, one
            // for role "spadmin", and one for everyone else.
            int bgColor = (rtcUserEntity.isMe() ? mContext.getResources().getColor(R.color.otm_bottom_me_bg)
                    : "spadmin".equals(rtcUserEntity.getRole()) ? mContext.getResources().getColor(R.color.otm_bottom_spdin_bg)
                    : mContext.getResources().getColor(R.color.otm_bottom_user_bg));
            binding.llBottom.getDelegate().setBackgroundColor(bgColor);
            binding.videoLayout.addView(renderLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            setValue(rtcUserEntity, isOffline, binding);
            // Exit-full-screen taps report this cell's data item to the listener, if one is set.
            binding.ivRtcFullExitScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFullScreenListener != null) {
                        mOnFullScreenListener.onExitFullScreen(videoStatusData);
                    }
                }
            });
        }
    }

    /**
     * The type is sent as the payload, so it must be one of the payload constants for the
     * partial-refresh switch to act on it.
     */
    public void notifyDataOfPart(int position, int type) {
        notifyItemChanged(position, type);

    }

    /**
     * Offline always wins over the camera and microphone flags. When online, the four combinations
     * of the video and audio flags each set the overlay views.
     */
    private void setValue(RtcUserEntity userData, boolean isOffline, RtcItemGalleryModeVideoBinding binding) {
        if (isOffline) {
            binding.allClose.setVisibility(View.VISIBLE);
            binding.progressLoading.setVisibility(View.VISIBLE);
            binding.ivAllCloseAvatar.setVisibility(View.GONE);
        } else {
            // Camera on with microphone off: the video shows, and only the ivAudio indicator is
            // displayed over it.
            if (userData.isVideoOpen() && !userData.isAudioOpen()) {
                binding.ivAudio.setVisibility(View.VISIBLE);
                binding.ivAllCloseAvatar.setVisibility(View.GONE);
                binding.progressLoading.setVisibility(View.GONE);
                binding.allClose.setVisibility(View.GONE);
            } else if (!userData.isVideoOpen() && userData.isAudioOpen()) {
                binding.ivAudio.setVisibility(View.GONE);
                binding.allClose.setVisibility(View.VISIBLE);
                binding.progressLoading.setVisibility(View.GONE);
                binding.ivAllCloseAvatar.setVisibility(View.VISIBLE);
                binding.ivAllCloseAvatar.setImageResource(R.mipmap.rtc_icon_item_audio);
            } else if (!userData.isVideoOpen() && !userData.isAudioOpen()) {
                binding.ivAudio.setVisibility(View.GONE);
                binding.allClose.setVisibility(View.VISIBLE);
                binding.progressLoading.setVisibility(View.GONE);
                binding.ivAllCloseAvatar.setVisibility(View.VISIBLE);
                int res = TextUtils.equals("spadmin",userData.getRole())?R.mipmap.rtc_video_default_spadmin_avatar:R.mipmap.rtc_video_default_user_avatar;
                binding.ivAllCloseAvatar.setImageResource(res);
            } else {
                binding.ivAudio.setVisibility(View.GONE);
                binding.allClose.setVisibility(View.GONE);
            }
        }
        // The volume meter is shown only while the microphone is open, whatever the offline state.
        binding.ivAudioProcess.setVisibility(!userData.isAudioOpen() ? View.GONE : View.VISIBLE);
    }

    private void setAwardData(TextView tvAwardCount, int score) {
        // Integer division halves the score, so a score of 7 displays "x 3".
        tvAwardCount.setText("x "+score / 2);
    }

    /**
     * Total is set before progress so the meter uses the new scale when the progress is applied.
     */
    private void setAudioProcess(ProcessView view, AudioVolumeEntity volumeEntity) {
        view.setTotal(volumeEntity.totalVolume);
        view.setProgress(volumeEntity.volume);
    }

    /**
     * Same detach-and-attach steps as the full bind, and likewise a no-op when the view is already
     * in this cell.
     */
    private void setVideo(View renderLayout, RtcItemGalleryModeVideoBinding binding){
        if (renderLayout.getParent() != null) {
            if (renderLayout.getParent() == binding.videoLayout) {
                return;
            } else {
                ((ViewGroup) renderLayout.getParent()).removeView(renderLayout);
            }
        }
        binding.videoLayout.removeAllViews();
        binding.videoLayout.addView(renderLayout,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setOnFullScreenListener(OnFullScreenListener mOnFullScreenListener) {
        this.mOnFullScreenListener = mOnFullScreenListener;
    }

    /**
     * Callbacks for entering and leaving full-screen for a given participant; this adapter fires
     * only onExitFullScreen.
     */
    public interface OnFullScreenListener {
        void onFullScreen(VideoStatusData videoStatusData);

        void onExitFullScreen(VideoStatusData videoStatusData);
    }
}
