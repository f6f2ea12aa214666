/*
 * Runs a speaker layout. Entry 0 of the view model's video list fills a large 4:3 area with a name
 * bar and status covers. The other entries sit in a horizontal strip, where strip index equals
 * view model index minus one. The view model pushes changes through the OnVideoDataChangeListener
 * callbacks registered in initData, and each callback sends a position either to the speaker area
 * (position 0) or to the strip. LiveData observers for RTC and live status show or hide the strip
 * and set isOpenRtc, which setVideoLayoutWidthHeight reads to shrink the speaker area by the
 * strip's height.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.consts.LiveStatusEventType;
import com.zalrerex.cloudlive.rtclive.consts.RtcStatusEventType;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutSpeakerModeBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.activity.LiveOneToOneNativeActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.SpeakerModeVideoAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.cloudlive.rtclive.util.OnDoubleTapListener;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.rtc.entity.AudioVolumeEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * When initData returns early, the adapter stays null and no callbacks are registered, which is
 * why several callbacks below check the adapter before using it.
 */
public class RtcSpeakerModeFragment extends BaseRtcLiveModeFragment implements BaseLiveRtcViewModel.OnVideoDataChangeListener {
    private RtcLayoutSpeakerModeBinding binding;
    private SpeakerModeVideoAdapter speakerModeVideoAdapter;
    /**
     * Set by videoFullScreen to the last requested state. notifyItemRemoved reads it to leave full
     * screen before a strip tile is removed.
     */
    private boolean isVideoFull;
    /**
     * True while the strip is shown, and then the speaker area height leaves room for the strip.
     * The RTC and live status observers below set it.
     */
    private boolean isOpenRtc = false;
    //是否1v1模式
    private int modeType;

    /**
     * Closes whatever the shared full screen helper currently holds.
     */
    private void closeVideoFullScreen() {
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
    }

    private void initAdapter() {
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(binding.rvVideo.getContext(), RecyclerView.HORIZONTAL, false));
        speakerModeVideoAdapter = new SpeakerModeVideoAdapter();

        // Builds the strip's starting list from the view model list, skipping every entry whose
        // user role is "spadmin". A null or empty list gives an empty strip, which shows the empty
        // view set below.
        List<VideoStatusData> list = baseViewModel.getVideoList();
        List<VideoStatusData> newList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getRtcUserEntity().getRole().equals("spadmin"))
                    newList.add(list.get(i));
            }
        }
        speakerModeVideoAdapter.setList(newList);
        binding.rvVideo.setAdapter(speakerModeVideoAdapter);
        speakerModeVideoAdapter.setEmptyView(R.layout.rtc_layout_rtc_up_empty_view);
        // Puts view model entry 0 into the speaker area once the strip is bound.
        addSpeakerVideoView();

        // Double tapping a tile and the tile's own full screen controls all go through
        // videoFullScreen, which ignores them unless the live is running.
        speakerModeVideoAdapter.setOnItemDoubleClickListener((videoStatusData, position) -> {
            videoFullScreen(videoStatusData, true);
        });
        speakerModeVideoAdapter.setOnFullScreenListener(new SpeakerModeVideoAdapter.OnFullScreenListener() {
            @Override
            public void onExitFullScreen(VideoStatusData videoStatusData) {
                videoFullScreen(videoStatusData, false);
            }

            @Override
            public void onFullScreen(VideoStatusData videoStatusData) {
                videoFullScreen(videoStatusData, true);
            }
        });
    }

    /**
     * The arguments bundle is empty because the fragment reads all of its data from baseViewModel.
     */
    public static RtcSpeakerModeFragment newInstance() {
        Bundle args = new Bundle();

        RtcSpeakerModeFragment fragment = new RtcSpeakerModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sizes the speaker area from the screen height, taking off the strip parent's layout height
     * while isOpenRtc is true.
     */
    private void setVideoLayoutWidthHeight() {
        ViewGroup.LayoutParams layoutParams = binding.flVideoLayout.getLayoutParams();
        int height = DensityUtil.getScreenHeight(requireActivity());
        if (isOpenRtc) {
            ViewGroup.LayoutParams rvVideoParentLayoutParams = binding.rtcSpeakerRvVideoParent.getLayoutParams();
            height = height - rvVideoParentLayoutParams.height;
        }
        // Width is height / 0.75, which makes a 4:3 box. For example, a 1080 px screen with a 200
        // px strip gives height 880 and width (int) 1173.33 = 1173.
        layoutParams.width = (int) (height / 0.75);
        layoutParams.height = height;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rtc_layout_speaker_mode;
    }

    @Override
    protected void initData() {
        binding = (RtcLayoutSpeakerModeBinding) getBinding();

        // Without a view model or SDK instance, nothing is wired up: no listener, observers,
        // adapter or touch handlers.
        if (baseViewModel == null || HtSdk.getInstance() == null) return;
        HtSdk.getInstance().setLiveStatusViewController(binding.liveStatus);

        baseViewModel.setOnVideoDataChangeListener(this);
        // Both observers are tied to the view lifecycle owner, so they stop when the view is
        // destroyed.
        baseViewModel.getRtcStatusLiveData().observe(getViewLifecycleOwner(), rtcObserver);
        baseViewModel.getliveStatusLiveData().observe(getViewLifecycleOwner(), liveStatusObserver);

        initAdapter();

        // Double tap puts the speaker area into full screen and shows the exit button, but only
        // while the live is running. A single tap is passed to the view model.
        binding.flVideoParent.setOnTouchListener(new OnDoubleTapListener(getActivity()) {
            @Override
            public void onDoubleTap(View view, MotionEvent e) {
                super.onDoubleTap(view, e);
                if (!baseViewModel.isLiving()) return;
                baseViewModel.getFullScreenHelper().toggleVideoFullScreen(binding.flVideoParent, true);
                binding.fullExitScreen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSingleTapUp() {
                super.onSingleTapUp();
                baseViewModel.setLiveModeClick();
            }
        });

        // Reverses the double tap: leaves full screen for the speaker area and hides the exit
        // button.
        binding.fullExitScreen.setOnClickListener(v -> {
            baseViewModel.getFullScreenHelper().toggleVideoFullScreen(binding.flVideoParent, false);
            binding.fullExitScreen.setVisibility(View.GONE);
        });
    }


    private void videoFullScreen(VideoStatusData videoStatusData, boolean isFullScreen) {
        if (!baseViewModel.isLiving()) return;
        // isVideoFull changes before the tile lookup, so it is updated even when the lookup fails
        // and nothing else happens.
        isVideoFull = isFullScreen;

        List<VideoStatusData> list = speakerModeVideoAdapter.getData();
        // indexOf gives -1 for an item that is not in the strip. findViewByPosition returns null
        // in that case and for a tile that is not laid out, and either case stops here.
        int position = list.indexOf(videoStatusData);
        ViewGroup view = (ViewGroup) binding.rvVideo.getLayoutManager().findViewByPosition(position);
        if (view == null) return;
        BaseDataBindingHolder holder = (BaseDataBindingHolder) binding.rvVideo.getChildViewHolder(view);
        baseViewModel.getFullScreenHelper().toggleVideoFullScreen(view, isFullScreen);
        // Sets the fullscreen variable on the tile's data binding so its layout reflects the new
        // state.
        if (holder.getDataBinding() != null) holder.getDataBinding().setVariable(BR.fullscreen, isFullScreen);

        // Outside one-to-one mode, baseViewModel is cast to LiveOneToMultiViewModel and given the
        // xid of the full screen user, or -1 when full screen is left.
        if (modeType != 1) {
            ((LiveOneToMultiViewModel) baseViewModel).setFullScreenXId(isFullScreen ? videoStatusData.getXid() : -1);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // modeType becomes 1 only when the host is LiveOneToOneNativeActivity. Any other host
        // leaves it at 0, the multi-user path.
        if (context instanceof LiveOneToOneNativeActivity) {
            modeType = 1;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (speakerModeVideoAdapter == null) return;
        speakerModeVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateItemOfPart(int position, int status) {
        if (speakerModeVideoAdapter == null) return;

        // Position is a view model index. Position 0 is the speaker area: status -1 or 65542
        // re-attaches its video view, and any other status only refreshes covers and volume.
        if (position == 0) {
            if (status == -1 || status == 65542) {
                addSpeakerVideoView();
            } else {
                updateSpeakerVideoView();
            }
        } else {
            // For strip tiles, status -1 first replaces the strip entry with the view model's
            // current one. For example, view model position 3 maps to strip index 2.
            if (status == -1) {
                VideoStatusData videoStatusData = (VideoStatusData) baseViewModel.getVideoList().get(position);
                List<VideoStatusData> list = speakerModeVideoAdapter.getData();
                list.set(position - 1, videoStatusData);
            }

            speakerModeVideoAdapter.notifyDataOfPart(position - 1, status);
        }
    }

    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        // A change starting at 0 re-attaches the speaker. Any other start reads only the entry at
        // positionStart and ignores itemCount.
        if (positionStart == 0) {
            addSpeakerVideoView();
        } else {
            VideoStatusData info = (VideoStatusData) baseViewModel.getVideoList().get(positionStart);
            List<VideoStatusData> list = speakerModeVideoAdapter.getData();
            // In one-to-one mode, an entry already in the strip is written into strip slot 0 with
            // a full refresh and an early return. A new entry is inserted at the front instead.
            if (modeType == 1) {
                if (list.contains(info)) {
                    list.set(0, info);
                    speakerModeVideoAdapter.notifyDataSetChanged();
                    return;
                }
                speakerModeVideoAdapter.addData(0, info);
            } else {
                // Rebuilds the strip from view model index 1 onward. It stops at the first entry
                // lacking a user or video view and then refreshes the whole strip.
                list.clear();
                for (int i = 0; i < baseViewModel.getVideoList().size(); i++) {
                    if (i == 0) {
                        continue;
                    }
                    VideoStatusData data = (VideoStatusData) baseViewModel.getVideoList().get(i);
                    if (data == null || data.getRtcUserEntity() == null || data.getVideoView() == null) {
                        break;
                    }
                    list.add((VideoStatusData) baseViewModel.getVideoList().get(i));
                }
                speakerModeVideoAdapter.notifyDataSetChanged();
            }
            // Both the insert and the rebuild end by refreshing every strip item from index 0.
            speakerModeVideoAdapter.notifyItemRangeChanged(0, list.size());
        }
    }

    @Override
    public void notifyItemRemoved(int removeIndex, int count) {
        if (speakerModeVideoAdapter == null) return;

        // Removing the speaker clears its video, volume bar and name bar and leaves the strip as
        // it is.
        if (removeIndex == 0) {
            binding.ivSpeakerAudioProcess.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.videoLayout.removeAllViews();
        } else {
            // An empty strip has nothing to remove, so the call is ignored.
            if (speakerModeVideoAdapter.getData().size() == 0) {
                return;
            }
            // Leaves full screen first if videoFullScreen last entered it.
            if (isVideoFull && baseViewModel != null) {
                closeVideoFullScreen();
            }
            // The strip index is the view model index minus one, so removeIndex 2 removes strip
            // item 1.
            speakerModeVideoAdapter.getData().remove(removeIndex - 1);
            speakerModeVideoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the speaker area's covers and volume bar from entry 0 without touching the
     * attached video view. It returns early when the list, the entry or its user is missing.
     */
    protected void updateSpeakerVideoView() {
        List<VideoStatusData> list = baseViewModel.getVideoList();
        if (list == null || list.size() == 0) return;

        VideoStatusData videoStatusData = list.get(0);
        if (videoStatusData == null) return;
        RtcUserEntity rtcUserEntity = videoStatusData.getRtcUserEntity();
        if (rtcUserEntity == null) return;

        // videoOfflineStatus 1 shows the cover with the loading spinner and no avatar, whatever
        // the audio and video flags say.
        if (videoStatusData.videoOfflineStatus == 1) {
            binding.flSpeakerAllClose.setVisibility(View.VISIBLE);
            binding.progressSpeakerLoading.setVisibility(View.VISIBLE);
            binding.ivSpeakerAllCloseAvatar.setVisibility(View.GONE);
        } else {
            // Video open with audio closed shows ivSpeakerAudio over the live video, with no
            // cover.
            if (rtcUserEntity.isVideoOpen() && !rtcUserEntity.isAudioOpen()) {
                binding.ivSpeakerAudio.setVisibility(View.VISIBLE);
                binding.ivSpeakerAllCloseAvatar.setVisibility(View.GONE);
                binding.flSpeakerAllClose.setVisibility(View.GONE);
                binding.progressSpeakerLoading.setVisibility(View.GONE);
            } else if (!rtcUserEntity.isVideoOpen() && rtcUserEntity.isAudioOpen()) {
                binding.ivSpeakerAudio.setVisibility(View.GONE);
                binding.flSpeakerAllClose.setVisibility(View.VISIBLE);
                binding.ivSpeakerAllCloseAvatar.setVisibility(View.VISIBLE);
                binding.ivSpeakerAllCloseAvatar.setImageResource(R.mipmap.rtc_icon_item_audio);
                binding.progressSpeakerLoading.setVisibility(View.GONE);
            } else if (rtcUserEntity.isVideoOpen() || rtcUserEntity.isAudioOpen()) {
                binding.ivSpeakerAudio.setVisibility(View.GONE);
                binding.flSpeakerAllClose.setVisibility(View.GONE);
            } else {
                // Both closed: cover with the default avatar chosen by role.
                binding.ivSpeakerAudio.setVisibility(View.GONE);
                binding.flSpeakerAllClose.setVisibility(View.VISIBLE);
                binding.ivSpeakerAllCloseAvatar.setVisibility(View.VISIBLE);
                binding.ivSpeakerAllCloseAvatar.setImageResource(TextUtils.equals("spadmin", rtcUserEntity.getRole()) ? R.mipmap.rtc_video_default_spadmin_avatar : R.mipmap.rtc_video_default_user_avatar);
                binding.progressSpeakerLoading.setVisibility(View.GONE);
            }
        }

        // The volume bar follows the audio flag alone, in the offline case too.
        binding.ivSpeakerAudioProcess.setVisibility(rtcUserEntity.isAudioOpen() ? View.VISIBLE : View.GONE);

        AudioVolumeEntity audioVolumeEntity = videoStatusData.getAudioVolumeEntity();
        // Without volume data the bar keeps its previous total and progress.
        if (audioVolumeEntity == null) return;
        binding.ivSpeakerAudioProcess.setTotal(audioVolumeEntity.totalVolume);
        binding.ivSpeakerAudioProcess.setProgress(audioVolumeEntity.volume);
    }

    protected void addSpeakerVideoView() {
        List<VideoStatusData> list = baseViewModel.getVideoList();
        if (list == null || list.size() == 0) return;
        VideoStatusData videoStatusData = list.get(0);

        RtcUserEntity rtcUserEntity = videoStatusData.getRtcUserEntity();
        // Fills the name bar: the nickname, a background colour chosen by role, and the logo
        // hidden for "spadmin".
        if (rtcUserEntity != null) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.rtcSpeakerModeTvName.setText(rtcUserEntity.getNickname());
            int aColor = requireActivity().getResources().getColor(TextUtils.equals(rtcUserEntity.getRole(), "spadmin") ? R.color.otm_bottom_spdin_bg : R.color.otm_bottom_speaker_bg);
            binding.llBottom.getDelegate().setBackgroundColor(aColor);
            //spadmin 角色不显示logo
            binding.ivSpeakerLogo.setVisibility(TextUtils.equals(rtcUserEntity.getRole(), "spadmin") ? View.GONE : View.VISIBLE);
        }

        View view = videoStatusData.getVideoView();
        if (view == null) return;
        // A view already in videoLayout is not re-added; only the covers and volume are refreshed.
        if (view.getParent() != null && view.getParent() == binding.videoLayout) {
            updateSpeakerVideoView();
            return;
        }

        // A View can have only one parent, and addView throws IllegalStateException otherwise, so
        // the view is taken out of any other container first.
        if (view.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.removeView(view);
        }
        binding.videoLayout.removeAllViews();

        // Resizes the area before adding, using the current isOpenRtc.
        setVideoLayoutWidthHeight();
        // -1 is MATCH_PARENT in both directions, so the video fills the resized area.
        binding.videoLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));

        updateSpeakerVideoView();
    }

    /**
     * Shows the placeholder state: strip hidden, speaker cover with the default spadmin avatar,
     * and no volume bar.
     */
    protected void hideView() {
        binding.rvVideo.setVisibility(View.GONE);
        binding.rtcSpeakerRvVideoParent.setVisibility(View.GONE);

        binding.flSpeakerAllClose.setVisibility(View.VISIBLE);
        binding.ivSpeakerAllCloseAvatar.setVisibility(View.VISIBLE);
        binding.ivSpeakerAudioProcess.setVisibility(View.GONE);
        binding.ivSpeakerAllCloseAvatar.setImageResource(R.mipmap.rtc_video_default_spadmin_avatar);

        // The name bar and the strip clearing happen only when the SDK, the room info and its
        // getZhuBo() entry all exist.
        if (HtSdk.getInstance() == null || baseViewModel.getRoomInfo() == null || baseViewModel.getRoomInfo().getZhuBo() == null) {
            return;
        }
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.rtcSpeakerModeTvName.setText(baseViewModel.getRoomInfo().getZhuBo().getNickname());
        // Empties the strip's data list without notifying the adapter.
        if (null != speakerModeVideoAdapter) {
            speakerModeVideoAdapter.getData().clear();
        }
    }

    /**
     * Takes a View visibility constant and applies it to the strip and its parent together.
     */
    public void setVideoVisible(int visible) {
        binding.rvVideo.setVisibility(visible);
        binding.rtcSpeakerRvVideoParent.setVisibility(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the observer references after the view's LiveData registrations have ended with
        // the view lifecycle.
        liveStatusObserver = null;
        rtcObserver = null;
    }

    /**
     * LIVE_WAIT and LIVE_STOP mark RTC closed without resizing; the next resize uses the full
     * height.
     */
    protected Observer liveStatusObserver = (Observer<ViewModelEvent>) data -> {
        if (data == null) return;
        if (data.getType() == LiveStatusEventType.LIVE_WAIT
                || data.getType() == LiveStatusEventType.LIVE_STOP) {
            isOpenRtc = false;
        }
    };

    /**
     * RTC_CLOSE hides and empties the strip, and RTC_OPEN and RTC_ALLOW show it. Each one sets
     * isOpenRtc before resizing so the height accounts for the strip.
     */
    protected Observer rtcObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(@Nullable ViewModelEvent data) {
            if (data == null) return;
            if (data.getType() == RtcStatusEventType.RTC_CLOSE) {
                setVideoVisible(View.GONE);
                isOpenRtc = false;
                setVideoLayoutWidthHeight();
                // The adapter is null when initData returned early. Otherwise its data is cleared
                // without an adapter notification.
                if (null == speakerModeVideoAdapter) return;
                speakerModeVideoAdapter.getData().clear();
            } else if (data.getType() == RtcStatusEventType.RTC_OPEN) {
                setVideoVisible(View.VISIBLE);
                isOpenRtc = true;
                setVideoLayoutWidthHeight();
            } else if (data.getType() == RtcStatusEventType.RTC_ALLOW) {
                setVideoVisible(View.VISIBLE);
                isOpenRtc = true;
                setVideoLayoutWidthHeight();
            }
        }
    };
}
