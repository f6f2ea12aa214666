/*
 * Binds each VideoStatusData item into a speaker-mode video tile. A full bind moves the item's
 * video View into the tile's container, sets the overlays and trophy row, and wires the
 * exit-full-screen and double-tap callbacks. For a partial refresh, notifyDataOfPart passes an int
 * payload to notifyItemChanged, and the payload overload of convert redoes only the part that
 * payload selects. setVideoView ends with setValue, so moving a view into a tile also refreshes
 * its overlays.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemOneToMultiVideoBinding;
import com.zalrerex.cloudlive.rtclive.util.OnDoubleTapListener;
import com.zalrerex.sdk.rtc.entity.AudioVolumeEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.widget.ProcessView;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SpeakerModeVideoAdapter extends BaseQuickAdapter<VideoStatusData, BaseDataBindingHolder<RtcItemOneToMultiVideoBinding>> {

    /**
     * Payload codes for notifyDataOfPart. The payload convert acts only on the first payload and
     * ignores any code it does not list.
     */
    public static final int PARTIAL_REFRESH = 65536;
    public static final int AWARD = 65539;
    public static final int AUDIO_VOLUME = 65541;
    public static final int VIDEO = 65542;
    /**
     * Private payload code that only runs setVideoView, without the extra setValue call that VIDEO
     * makes.
     */
    private static final int UPDATE_VIDEO = -1;

    private OnFullScreenListener mOnFullScreenListener;
    protected OnItemDoubleClickListener onItemDoubleClickListener;

    public SpeakerModeVideoAdapter() {
        super(R.layout.rtc_item_one_to_multi_video);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<RtcItemOneToMultiVideoBinding> viewHolder, VideoStatusData data) {
        final RtcItemOneToMultiVideoBinding binding = viewHolder.getDataBinding();
        if (data == null) {
            return;
        }
        if (binding != null) {
            binding.setVideoData(data);
            binding.executePendingBindings();
        }

        final View videoView = data.getVideoView();
        if (videoView == null) {return;}
        int videoOfflineStatus = data.getVideoOfflineStatus();
        boolean videoLoading = videoOfflineStatus == 1;
        RtcUserEntity rtcUserEntity = data.getRtcUserEntity();
        setVideoView(videoView, rtcUserEntity, videoLoading, binding);

        // The trophy row is updated only for role "user"; for other roles it keeps its previous
        // visibility. INVISIBLE keeps its space in the layout.
        if (rtcUserEntity.getRole().equals("user")) {
            //设置奖杯
            binding.awardLl.setVisibility(data.isTrophyVisibilty() ? View.VISIBLE : View.INVISIBLE);
        }

        // Listeners are recreated on each full bind and capture this item's data, so each callback
        // reports the item the tile currently shows.
        binding.ivRtcFullExitScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFullScreenListener != null) {
                    mOnFullScreenListener.onExitFullScreen(data);
                }
            }
        });

        binding.getRoot().setOnTouchListener(new OnDoubleTapListener(getContext()) {
            @Override
            public void onDoubleTap(View view, MotionEvent e) {
                if (onItemDoubleClickListener != null) {
                    // getItemPosition looks the item up at tap time, so the position reflects any
                    // inserts or removals made since the bind.
                    onItemDoubleClickListener.onItemDoubleClick(data, getItemPosition(data));
                }
            }

            @Override
            public void onSingleTapUp() {
                super.onSingleTapUp();
            }
        });

    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<RtcItemOneToMultiVideoBinding> viewHolder, VideoStatusData data, @NotNull List<?> payloads) {
        super.convert(viewHolder, data, payloads);
        if (data == null) {return;}

        final RtcItemOneToMultiVideoBinding binding = viewHolder.getDataBinding();
        if (binding != null) {
            binding.setVideoData(data);
            binding.executePendingBindings();
        }
        final View videoView = data.getVideoView();
        int videoOfflineStatus = data.getVideoOfflineStatus();
        boolean videoLoading = videoOfflineStatus == 1;
        RtcUserEntity rtcUserEntity = data.getRtcUserEntity();

        if (rtcUserEntity.getRole().equals("user")) {
            //设置奖杯
            binding.awardLl.setVisibility(data.isTrophyVisibilty() ? View.VISIBLE : View.INVISIBLE);
        }
        // 只处理第一个 payload
        Iterator<?> iterator = payloads.iterator();
        if (iterator.hasNext()) {
            // For example, notifyDataOfPart(3, AWARD) arrives here as 65539, and only the award
            // count text of row 3 changes.
            int payloadType = (Integer) iterator.next();
            switch (payloadType) {
                case UPDATE_VIDEO:
                    setVideoView(videoView, rtcUserEntity, videoLoading, binding);
                    break;
                case PARTIAL_REFRESH:
                    setValue(rtcUserEntity, videoLoading, binding);
                    break;
                case AWARD:
                    setAwardData(binding.tvAwardCount, rtcUserEntity.getScore());
                    break;
                case AUDIO_VOLUME:
                    setAudioProcess(binding.ivAudioProcess, data.getAudioVolumeEntity());
                    break;
                // setVideoView returns early when the view is already in this tile and then skips
                // setValue. The explicit setValue call makes sure the overlays are still refreshed
                // in that case.
                case VIDEO:
                    setVideoView(videoView, rtcUserEntity, videoLoading, binding);
                    setValue(rtcUserEntity, videoLoading, binding);
                    break;
                default:
                    break;
            }
        }
    }

    private void setAudioProcess(ProcessView ivAudioProcess, AudioVolumeEntity entity) {
        // A null volume entity leaves the meter as it was.
        if (entity == null) {
            return;
        }
        ivAudioProcess.setTotal(entity.totalVolume);
        // The progress is drawn relative to totalVolume, for example volume 30 against a total of
        // 100.
        ivAudioProcess.setProgress(entity.volume);
    }

    /**
     * 设置奖杯
     */
    private void setAwardData(TextView tvAwardCount, int score) {
        // Integer division halves the score and drops the remainder, so a score of 7 shows "x 3".
        tvAwardCount.setText("x " + (score / 2));
    }

    /**
     * The type is delivered as the payload to the payload overload of convert.
     */
    public void notifyDataOfPart(int position, int type) {
        this.notifyItemChanged(position, type);
    }

    public void setOnFullScreenListener(OnFullScreenListener mOnFullScreenListener) {
        this.mOnFullScreenListener = mOnFullScreenListener;
    }

    public interface OnFullScreenListener {
        /**
         * 小窗口
         */
        void onExitFullScreen(VideoStatusData data);

        /**
         * 全屏
         */
        void onFullScreen(VideoStatusData data);
    }

    public void setOnItemDoubleClickListener(OnItemDoubleClickListener onItemDoubleClickListener) {
        this.onItemDoubleClickListener = onItemDoubleClickListener;
    }

    public interface OnItemDoubleClickListener {

        void onItemDoubleClick(VideoStatusData data, int position);
    }

    private void setVideoView(View videoView, RtcUserEntity rtcUserEntity, boolean videoLoading, RtcItemOneToMultiVideoBinding binding) {
        // A null view leaves the tile unchanged.
        if (videoView == null) {
            return;
        }
        // 视频View已在当前item中，无需重新添加
        if (videoView.getParent() != null && videoView.getParent() == binding.videoLayout) {
            return;
        }
        // A View can have only one parent, and addView throws if the view is still attached
        // elsewhere.
        if(videoView.getParent() != null){
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        // Clears any view a recycled holder still holds from an earlier item.
        binding.videoLayout.removeAllViews();
        // Every re-attach resets the tile to its non-fullscreen state.
        binding.setVariable(BR.fullscreen, false);
        int colorOtmBottomBg;
        // Role "spadmin" gets its own bottom bar colour; every other role uses the user colour.
        if (TextUtils.equals(rtcUserEntity.getRole(), "spadmin")) {
            colorOtmBottomBg = getContext().getResources().getColor(R.color.otm_bottom_spdin_bg);
        } else {
            colorOtmBottomBg = getContext().getResources().getColor(R.color.otm_bottom_user_bg);
        }
        binding.llBottom.getDelegate().setBackgroundColor(colorOtmBottomBg);
        binding.videoLayout.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setValue(rtcUserEntity, videoLoading, binding);
    }

    /**
     * The first matching case wins: loading, then video on with mic off, then video off with mic
     * on, then both off, then both on. For example, with video off and audio on, the full-close
     * layer shows with the audio icon as the avatar.
     */
    private void setValue(RtcUserEntity rtcUserEntity, boolean videoLoading, RtcItemOneToMultiVideoBinding binding) {
        // This branch does not touch ivAudio, so ivAudio keeps the visibility from the previous
        // bind.
        if (videoLoading) {
            //界面显示全关
            binding.allClose.setVisibility(View.VISIBLE);
            //显示视频loading
            binding.progressLoading.setVisibility(View.VISIBLE);
            //显示蓝色全关头像
            binding.ivAllCloseAvatar.setVisibility(View.GONE);

        } else if (rtcUserEntity.isVideoOpen() && !rtcUserEntity.isAudioOpen()) {
            //（3）当自己关闭麦克风，别人观看，自己观看时样式
            //1、不显示全关图片，即iv_all_close隐藏
            //2、显示麦克风关闭图片，即iv_audio显示
            binding.ivAudio.setVisibility(View.VISIBLE);
            binding.ivAllCloseAvatar.setVisibility(View.GONE);
            //没有视频loading
            binding.progressLoading.setVisibility(View.GONE);
            binding.allClose.setVisibility(View.GONE);
        } else if (!rtcUserEntity.isVideoOpen() && rtcUserEntity.isAudioOpen()) {
            //界面显示全关
            binding.ivAudio.setVisibility(View.GONE);
            binding.allClose.setVisibility(View.VISIBLE);
            //没有视频loading
            binding.progressLoading.setVisibility(View.GONE);
            //显示蓝色全关头像
            binding.ivAllCloseAvatar.setVisibility(View.VISIBLE);
            binding.ivAllCloseAvatar.setImageResource(R.mipmap.rtc_icon_item_audio);
        } else if (!rtcUserEntity.isVideoOpen() && !rtcUserEntity.isAudioOpen()) {
            binding.ivAudio.setVisibility(View.GONE);
            //界面显示全关
            binding.allClose.setVisibility(View.VISIBLE);
            //没有视频loading
            binding.progressLoading.setVisibility(View.GONE);
            //显示蓝色全关头像
            binding.ivAllCloseAvatar.setVisibility(View.VISIBLE);
            // The default avatar image depends on the role, with a separate image for "spadmin".
            binding.ivAllCloseAvatar.setImageResource(TextUtils.equals("spadmin", rtcUserEntity.getRole()) ? R.mipmap.rtc_video_default_spadmin_avatar : R.mipmap.rtc_video_default_user_avatar);
        } else {
            //界面显示全关都不显示
            binding.ivAudio.setVisibility(View.GONE);
            binding.allClose.setVisibility(View.GONE);
        }

        // The volume meter follows the mic state whichever branch ran, and the draw icon is hidden
        // on every call.
        binding.ivAudioProcess.setVisibility(rtcUserEntity.isAudioOpen() ? View.VISIBLE : View.GONE);
        binding.ivDraw.setVisibility(View.GONE);
    }

}
