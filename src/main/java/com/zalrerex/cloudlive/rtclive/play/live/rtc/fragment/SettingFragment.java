/*
 * Builds a right-docked settings dialog for a live RTC session that mirrors stored preferences
 * into switches and applies each toggle to the session. The host must call setSettingManager,
 * setDanMuManager and setBaseLiveRtcViewModel before init runs. initView reads settingManager and
 * danmuManager to set the starting switch states, and each listener calls into baseViewModel.
 * Every switch handler first passes through canClickable, so rapid repeat taps are rejected with a
 * toast. Camera and microphone changes go through switchMedia while the user is live or up, and
 * are only saved locally otherwise.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcFragmetSettingBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.LiveSettingManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToOneViewModel;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.danmuku.DanmuManager;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.utils.PreventRepeatedUtil;

import java.util.Locale;

/**
 * The camera switch state also controls whether the swap, mirror and beauty rows are shown,
 * through cameraVisible and cameraGone.
 */
public class SettingFragment extends BaseDialogFragment<RtcFragmetSettingBinding> {
    /**
     * Mode values passed to setLocalVideoMirrorMode: 1 when the mirror switch is unchecked, 2 when
     * it is checked.
     */
    public static final int VIDEO_MIRROR_MODE_ENABLED = 1;
    public static final int VIDEO_MIRROR_MODE_DISABLED = 2;

    private BaseLiveRtcViewModel baseViewModel;
    protected DanmuManager danmuManager;

    private LiveSettingManager settingManager;

    /**
     * Attaches an empty arguments bundle; all collaborators are supplied later through the public
     * setters.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switch states are set before listeners are attached, so the initial setChecked calls happen
     * with no perform listener in place.
     */
    @Override
    protected void init() {
        initView();
        initListener();
    }

    /**
     * With no settingManager the switches keep their layout defaults and the camera rows stay in
     * their layout visibility. In that case danmuManager is never read here.
     */
    private void initView() {
        if (settingManager == null) {
            return;
        }

        // The three camera sub-rows are shown or hidden together, so a stored camera-off state
        // opens the dialog with swap, mirror and beauty hidden.
        if (settingManager.getCameraSp()) {
            mBinding.swCamera.setChecked(true);
            cameraVisible();
        } else {
            mBinding.swCamera.setChecked(false);
            cameraGone();
        }

        mBinding.swMicrophone.setChecked(settingManager.getMicrophoneSp());
        setSwapCameraText(settingManager.getCameraSwapSp());
        mBinding.swCameraSwap.setChecked(settingManager.getCameraSwapSp());
        mBinding.swCameraMirror.setChecked(settingManager.getCameraMirrorSp());
        mBinding.swCameraBeauty.setChecked(settingManager.getBeautySP());
        mBinding.swSpeaker.setChecked(settingManager.getSpeakerSP());
        mBinding.swDanmaku.setChecked(danmuManager.isDanMuShow());
        mBinding.swLanguage.setChecked(settingManager.getLanguageSP());
        setLanguageText(settingManager.getLanguageSP());
    }

    /**
     * 切换语言监听
     */
    private void languageSwitchListener() {
        mBinding.swLanguage.setPerformListener(new MySwitchButton.PerformClickListener() {
            @Override
            public boolean getPerformClick(CompoundButton compoundButton, boolean isChecked) {
                // Closes the dialog after any accepted language change, so the new label is only
                // visible the next time the dialog opens.
                if (canClickable(String.valueOf(compoundButton.getId()))) return false;
                baseViewModel.setLiveLanguage(isChecked);
                setLanguageText(isChecked);
                if (settingManager != null)
                    settingManager.setLanguageSp(isChecked);
                dismiss();
                return true;
            }
        });
    }

    /**
     * 弹幕的监听设置
     */
    private void danMuSwitchListener() {
        mBinding.swDanmaku.setPerformListener(new MySwitchButton.PerformClickListener() {
            @Override
            public boolean getPerformClick(CompoundButton compoundButton, boolean isChecked) {
                if (canClickable(String.valueOf(compoundButton.getId())))
                    return false;
                // The barrage preference is only saved when a danmu manager is present, so with no
                // manager the toggle changes nothing and still returns true.
                if (danmuManager != null){
                    danmuManager.setDanmuIsShow(isChecked);
                    settingManager.setBarrageSp(isChecked);
                }
                return true;
            }
        });
    }

    /**
     * The name reads inverted. It returns true when PreventRepeatedUtil rejects the view id as a
     * repeat tap, after showing a centred toast. Callers therefore return false on true. Each
     * switch passes its own view id, so the key differs per switch.
     */
    private boolean canClickable(String id){
        if (!PreventRepeatedUtil.canClickable(id)){
            String content = getActivity().getResources().getString(R.string.quick_click_tips);
            ToastUtil.show(getActivity(), content, Gravity.CENTER, 0, 0, 0);
            return true;
        }
        return false;
    }

    /**
     *设置扬声器监听
     */
    private void speakerSwitchListener(){
        mBinding.swSpeaker.setPerformListener(new MySwitchButton.PerformClickListener() {
            @Override
            public boolean getPerformClick(CompoundButton compoundButton, boolean isChecked) {
                if (canClickable(String.valueOf(compoundButton.getId())))
                    return false;
                // The switch means speaker on, so an unchecked switch mutes all remote audio and a
                // checked one unmutes it.
                baseViewModel.muteAllRemoteAudio(!isChecked);
                settingManager.setSpeakerSp(isChecked);
                return true;
            }
        });
    }

    /**
     * 设置麦克风监听
     */
    private void microphoneSwitchListener() {
        mBinding.swMicrophone.setPerformListener(new MySwitchButton.PerformClickListener() {
            // These fields live on the anonymous listener, so they persist across clicks of this
            // one switch.
            boolean isPerFormClick = false;
            boolean isUp = false;

            @Override
            public boolean getPerformClick(CompoundButton compoundButton, boolean isChecked) {
                if (canClickable(String.valueOf(compoundButton.getId())))
                    return false;

                // The user counts as up when the one-to-many model says isUp, or when the
                // one-to-one model is living. Any other model type keeps the previous isUp value.
                if (baseViewModel instanceof LiveOneToMultiViewModel) {
                    LiveOneToMultiViewModel liveViewModel = (LiveOneToMultiViewModel) baseViewModel;
                    isUp = liveViewModel.isUp();
                } else if (baseViewModel instanceof LiveOneToOneViewModel) {
                    isUp = baseViewModel.isLiving();
                }

                if (isUp) {
                    // 1: 麦克风
                    baseViewModel.switchMedia(1, !isChecked, new Callback<String>() {
                        @Override
                        public void success(String str) {
                            isPerFormClick = true;
                            mBinding.swMicrophone.setChecked(isChecked);
                            settingManager.setMicrophoneSp(isChecked);
                            settingManager.setMicrophoneDeviceStatus(true);
                            baseViewModel.setMicrophoneDeviceStatus(true);
                        }

                        @Override
                        public void failed(String msg) {
                            // Failure leaves the preference untouched and only shows the SDK
                            // message.
                            isPerFormClick = false;
                            ToastUtil.show(getActivity(), msg, Gravity.CENTER, 0, 0, 0);
                        }
                    });
                } else {
                    // Off the live path nothing goes to the session: the switch is re-checked on
                    // the view's message queue, and the preference, stored device status and model
                    // device status all take the new value.
                    isPerFormClick = true;
                    mBinding.swMicrophone.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.swMicrophone.setChecked(isChecked);
                        }
                    });
                    settingManager.setMicrophoneSp(isChecked);
                    settingManager.setMicrophoneDeviceStatus(isChecked);
                    baseViewModel.setMicrophoneDeviceStatus(isChecked);
                }
                // On the live path this returns whatever isPerFormClick holds once switchMedia
                // returns. If the callback has not run yet, that is the result left by the
                // previous click.
                return isPerFormClick;
            }
        });
    }

    /**
     * 摄像头开关监听
     */
    private void cameraSwitchListener() {
        // Same flow as the microphone listener, with media type 2. The camera sub-rows are also
        // shown or hidden to match the new state.
        mBinding.swCamera.setPerformListener(new MySwitchButton.PerformClickListener() {
            boolean isPerFormClick = false;
            boolean isUp = false;

            @Override
            public boolean getPerformClick(CompoundButton compoundButton, boolean isChecked) {
                if (canClickable(String.valueOf(compoundButton.getId())))
                    return false;

                if (baseViewModel instanceof LiveOneToMultiViewModel) {
                    LiveOneToMultiViewModel liveViewModel = (LiveOneToMultiViewModel) baseViewModel;
                    isUp = liveViewModel.isUp();
                } else if (baseViewModel instanceof LiveOneToOneViewModel) {
                    isUp = baseViewModel.isLiving();
                }

                if (isUp) {
                    // 2: 摄像头
                    baseViewModel.switchMedia(2, !isChecked, new Callback<String>() {
                        @Override
                        public void success(String str) {
                            isPerFormClick = true;
                            mBinding.swCamera.setChecked(isChecked);
                            settingManager.setCameraSp(isChecked);
                            settingManager.setCameraDeviceStatus(true);
                            baseViewModel.setCameraDeviceStatus(true);
                            if (isChecked) {
                                cameraVisible();
                            } else {
                                cameraGone();
                            }
                        }

                        @Override
                        public void failed(String msg) {
                            isPerFormClick = false;
                            ToastUtil.show(getActivity(), msg, Gravity.CENTER, 0, 0, 0);
                        }
                    });
                } else {
                    isPerFormClick = true;
                    mBinding.swCamera.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.swCamera.setChecked(isChecked);
                        }
                    });
                    settingManager.setCameraSp(isChecked);
                    settingManager.setCameraDeviceStatus(isChecked);
                    baseViewModel.setCameraDeviceStatus(isChecked);
                    if (isChecked) {
                        cameraVisible();
                    } else {
                        cameraGone();
                    }
                }
                // As with the microphone, this reflects the callback result only if it arrived
                // before switchMedia returned.
                return isPerFormClick;
            }
        });
    }

    /**
     * Shows the label and frame of each of the three camera-dependent options.
     */
    private void cameraVisible() {
        mBinding.tvCameraSwap.setVisibility(View.VISIBLE);
        mBinding.flCameraSwap.setVisibility(View.VISIBLE);
        mBinding.tvCameraMirror.setVisibility(View.VISIBLE);
        mBinding.flCameraMirror.setVisibility(View.VISIBLE);
        mBinding.tvCameraBeauty.setVisibility(View.VISIBLE);
        mBinding.flCameraBeauty.setVisibility(View.VISIBLE);
    }

    private void cameraGone() {
        mBinding.tvCameraSwap.setVisibility(View.GONE);
        mBinding.flCameraSwap.setVisibility(View.GONE);
        mBinding.tvCameraMirror.setVisibility(View.GONE);
        mBinding.flCameraMirror.setVisibility(View.GONE);
        mBinding.tvCameraBeauty.setVisibility(View.GONE);
        mBinding.flCameraBeauty.setVisibility(View.GONE);
    }

    /**
     * Attaches one perform listener per switch; each keeps its own debounce key through its view
     * id.
     */
    private void initListener() {
        cameraSwitchListener();
        microphoneSwitchListener();
        cameraSwapSwitchListener();
        cameraMirrorSwitchListener();
        cameraBeautySwitchListener();
        speakerSwitchListener();
        danMuSwitchListener();
        languageSwitchListener();
    }

    /**
     * 摄像头翻转监听
     */
    private void cameraSwapSwitchListener() {
        mBinding.swCameraSwap.setPerformListener(new MySwitchButton.PerformClickListener() {
            @Override
            public boolean getPerformClick(CompoundButton compoundButton, boolean isChecked) {
                if (canClickable(String.valueOf(compoundButton.getId())))
                    return false;
                // The label is repainted before swapVideo is called. swapVideo takes no direction,
                // so the stored swap flag tracks the switch only as long as every swap goes
                // through here.
                setSwapCameraText(isChecked);
                baseViewModel.swapVideo();
                if (settingManager != null) {
                    settingManager.setCameraSwapSp(isChecked);
                }
                return true;
            }
        });
    }

    /**
     *  视频镜像监听
     * **/
    private void cameraMirrorSwitchListener() {
        mBinding.swCameraMirror.setPerformListener(new MySwitchButton.PerformClickListener() {
            @Override
            public boolean getPerformClick(CompoundButton compoundButton, boolean isChecked) {
                if (canClickable(String.valueOf(compoundButton.getId())))
                    return false;
                // Checked maps to VIDEO_MIRROR_MODE_DISABLED (2) and unchecked to
                // VIDEO_MIRROR_MODE_ENABLED (1).
                baseViewModel.setLocalVideoMirrorMode(isChecked ? VIDEO_MIRROR_MODE_DISABLED : VIDEO_MIRROR_MODE_ENABLED);
                settingManager.setCameraMirrorSp(isChecked);
                return true;
            }
        });
    }

    /**
     * 摄像头美化效果监听
     */
    private void cameraBeautySwitchListener() {
        mBinding.swCameraBeauty.setPerformListener(new MySwitchButton.PerformClickListener() {
            @Override
            public boolean getPerformClick(CompoundButton compoundButton, boolean isChecked) {
                if (canClickable(String.valueOf(compoundButton.getId())))
                    return false;
                if (isChecked) {
                    // A checked switch enables beauty with level 9, and an unchecked one disables
                    // it with 0.
                    baseViewModel.setBeauty(true, 9);
                } else {
                    baseViewModel.setBeauty(false, 0);
                }
                settingManager.setBeautySp(isChecked);
                return true;
            }
        });
    }

    /**
     * 设置语言的显示
     */
    private void setLanguageText(boolean isChecked) {
        // Colours one side of a two-option label white and the other gray. Checked makes
        // characters 0–3 gray and 3–5 white; unchecked makes 0–2 white and 2–5 gray. The string
        // resource must be at least 5 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        String cnStr = getActivity().getResources().getString(R.string.language_chinese);
        SpannableString spannStr = new SpannableString(cnStr);
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#727984"));
        if (isChecked) {
            spannStr.setSpan(graySpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannStr.setSpan(whiteSpan, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannStr.setSpan(whiteSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannStr.setSpan(graySpan, 2, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvLanguage.setText(spannStr);
    }

    /**
     * 设置前后摄像头翻转的样式显示
     */
    private void setSwapCameraText(boolean isChecked) {
        //获取当前的系统语言
        String language = getActivity().getResources().getConfiguration().locale.getLanguage();

        String cnStr = getActivity().getResources().getString(R.string.front_camera);
        SpannableString spannStr = new SpannableString(cnStr);

        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#727984"));
        // Locale.CHINESE.toString() is "zh", so any language code ending in "zh" uses the
        // 5-character split. Every other language uses 8-character offsets.
        if (language.endsWith(Locale.CHINESE.toString())) {
            if (isChecked) {
                spannStr.setSpan(graySpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannStr.setSpan(whiteSpan, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannStr.setSpan(whiteSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannStr.setSpan(graySpan, 2, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            // For non-Chinese labels, checked paints 0–5 gray and 5–8 white, while unchecked
            // paints 0–4 white and 4–8 gray. The label needs at least 8 characters.
            if (isChecked) {
                spannStr.setSpan(graySpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannStr.setSpan(whiteSpan, 5, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannStr.setSpan(whiteSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannStr.setSpan(graySpan, 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        mBinding.tvCameraSwap.setText(spannStr);
    }

    /**
     * 设置麦克风开关状态
     *
     * @param isChecked true:开启，false:关闭
     */
    public void setMicrophoneSwitchStatus(boolean isChecked) {
        if (mBinding.swMicrophone == null)
            return;
        mBinding.swMicrophone.setChecked(isChecked);
    }

    /**
     * 设置摄像头开关状态
     *
     * @param isChecked true:开启，false:关闭
     */
    public void setCameraSwitchStatus(boolean isChecked) {
        if (mBinding.swCamera == null){
            return;
        }
        mBinding.swCamera.setChecked(isChecked);
        if (isChecked) {
            cameraVisible();
        } else {
            cameraGone();
        }
    }

    /**
     * 设置viewModel，用于控制音视频设备
     */
    public void setBaseLiveRtcViewModel(BaseLiveRtcViewModel baseViewModel) {
        this.baseViewModel = baseViewModel;
    }

    /**
     * 设置弹幕
     */
    public void setDanMuManager(DanmuManager danmuManager) {
        this.danmuManager = danmuManager;
    }

    /**
     * 设置管理器
     */
    public void setSettingManager(LiveSettingManager settingManager) {
        this.settingManager = settingManager;
    }

    /**
     * 设置dialog的动画和显示层级
     **/
    @Override
    protected void setWindowAttribute() {
        // Touching outside or pressing back dismisses the dialog, unlike the sign dialog, which is
        // made non-cancelable.
        setCancelable(true);
        Window window = getDialog().getWindow();

        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);//位于右下角
        //设置padding值
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.pop_enter_exit_anim);

        // The dialog is 235dp wide, converted to pixels for the device density, and as tall as the
        // screen, anchored at the bottom-right.
        int width = (int) DensityUtil.dip2px(getContext(), 235);

        window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);//窗口宽度
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rtc_fragmet_setting;
    }

}
