/*
 * Drives the playback screen: it builds the view binding, wires a PlaybackViewModel and the HtSdk
 * singleton to the video, slides and desktop containers, and reacts to SDK callbacks for video
 * status, camera windows and pre-roll ads. Setup in onCreate must run in a fixed order, because
 * later steps use objects that earlier steps create. Once the view model reports a successful
 * init, initSuccess fills in the title, seek bars, watermark and popup button, and seeks to a play
 * position kept in an on-disk ACache keyed by live id. Rotation rebuilds the layout in
 * updateLayout, moving the camera view between its small window and a full-screen container
 * according to fullScreenType. Two seek bars and two sets of play and speed controls, one for
 * portrait and one for landscape, are kept in step by updating both on every change.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicActivityPlaybackBinding;
import com.zalrerex.cloudlive.newclassiclive.live.activity.BaseActivity;
import com.zalrerex.cloudlive.newclassiclive.live.adapter.LiveLandChatAdapter;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.LandMoreDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.NetWorkChoiceLandDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.playback.bean.SpeedBean;
import com.zalrerex.cloudlive.newclassiclive.playback.event.PlaybackInitStatus;
import com.zalrerex.cloudlive.newclassiclive.playback.fragment.PlaybackInteractionFragment;
import com.zalrerex.cloudlive.newclassiclive.playback.fragment.PlaybackLandAlbumDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.playback.fragment.PlaybackLandQuestionDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.playback.fragment.PlaybackLandSectionDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.playback.fragment.PlaybackPopupListDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.playback.fragment.PlaybackSectionFragment;
import com.zalrerex.cloudlive.newclassiclive.playback.fragment.SpeedLandDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.playback.viewmodel.PlaybackViewModel;
import com.zalrerex.cloudlive.newclassiclive.playback.widget.SpeedAttachPopup;
import com.zalrerex.cloudlive.newclassiclive.widget.ExitLivePopup;
import com.zalrerex.common.utils.AnimatorUtils;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.utils.SharedPreferencesUtil;
import com.zalrerex.common.utils.StatusBarUtils;
import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.comon_ui.consts.Consts;
import com.zalrerex.comon_ui.danmuku.DanmuManager;
import com.zalrerex.comon_ui.fragment.PopupAdDialogFragment;
import com.zalrerex.comon_ui.gesturelayout.GestureLayoutWrapper;
import com.zalrerex.comon_ui.gesturelayout.SimpleGestureLayoutListener;
import com.zalrerex.comon_ui.util.ACache;
import com.zalrerex.comon_ui.util.AudioManagerHelper;
import com.zalrerex.comon_ui.util.AutoHideBarUtil;
import com.zalrerex.comon_ui.util.ScreenSwitchUtils;
import com.zalrerex.comon_ui.util.SeekBarHelper;
import com.zalrerex.comon_ui.util.StringUtils;
import com.zalrerex.comon_ui.watermark.WaterMarkManager;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.config.ADConfig;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.OnADVideoListener;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.module.User;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupPosition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Activity for playback; it acts as listener for the auto-hide bar timer, SDK video status and
 * video change events, section seek requests and ad video events.
 */
public class PlaybackActivity extends BaseActivity implements AutoHideBarUtil.OnHideBarListener,
		OnVideoStatusChangeListener, OnVideoChangeListener, PlaybackSectionFragment.PlaybackSectionInterface, OnADVideoListener {
	/**
	 * Both come from the launching intent's "token" and "id" extras. mId is also the view model's
	 * playbackId, the key passed to setIsPlayOffline, and the suffix of the skip-ad preference
	 * key.
	 */
	private String mToken, mId;
	private NewClassicActivityPlaybackBinding mViewBinding;
	private PlaybackViewModel mViewModel;
	private GestureLayoutWrapper gestureLayoutWrapper;
	private AudioManagerHelper audioManagerHelper;
	private SeekBarHelper seekBarHelper;
	private DanmuManager danmuManager;
	/**
	 * Flipped on every showOrDismissBar call. It starts true because the bars are on screen when
	 * the activity opens.
	 */
	private boolean isShowBar = true;
	private LiveLandChatAdapter landChatAdapter;
	private ACache aCache;
	/**
	 * -1 means no play time has arrived yet. The first update only records its value, so the
	 * five-step caching interval in the updatePlayTimeLiveData observer is measured from it.
	 */
	private int lastCachePlayTime = -1;
	/**
	 * Decides whether the play buttons pause or resume. It is set only by setPlayingStatus and
	 * setPauseStatus, so it follows both user taps and SDK status callbacks.
	 */
	private boolean mIsPlaying = true;
	/**
	 * Recomputed from the new orientation in onConfigurationChanged and read by updateLayout and
	 * onBackPressed.
	 */
	private boolean isPortrait = true;
	/**
	 * Chooses what fills the landscape screen: TYPE_PPT keeps the slides container, and TYPE_VIDEO
	 * moves the camera view into fullContainer. Click handlers set it only while not already full
	 * screen, so the value survives until the return to portrait.
	 */
	private int fullScreenType = 0;
	private static final int TYPE_PPT = 0;
	private static final int TYPE_VIDEO = 1;
	private SpeedLandDialogFragment speedLandDialogFragment;
	private SpeedAttachPopup speedAttachPopup;
	private PlaybackInteractionFragment interactionFragment;
	private PlaybackLandAlbumDialogFragment playbackLandAlbumDialogFragment;
	private WaterMarkManager waterMarkManager;
	/**
	 * Tracks the ad layer's full-screen toggle so the button's selected state matches each
	 * toggleScreen call.
	 */
	private boolean isAdFullScreen;
	/**
	 * Labels for the speed pickers. speedData wraps each label in a SpeedBean, and only "1x"
	 * starts selected. The portrait popup and the landscape dialog share the same list.
	 */
	private final String[] speed = new String[]{"2x", "1.5x", "1.25x", "1x", "0.5x"};
	private final List<SpeedBean> speedData = new ArrayList<>();
	/**
	 * True while a finger is on a seek bar. hideBar checks it so the bars are not auto-hidden
	 * mid-drag.
	 */
	private boolean isTouchSeekBar = false;
	/**
	 * Prefix of a SharedPreferences key. mId is appended, so each playback keeps its own skip-ad
	 * flag.
	 */
	private static final String SKIP_AD = "PALYBACK_SKIP_AD";
	/**
	 * Kept as a field, unlike the loading view, so initFailed can later write the failure message
	 * into its text view.
	 */
	private View loadFailView;
	private static final String CACHE_VOD_PLAY_TIME_FILE_NAME = "vod_cache_play_time";
	/**
	 * Lazily opens the play-time cache in a subfolder of the app cache dir, with a 50,000,000 size
	 * cap and Integer.MAX_VALUE as the count cap. Both readers and writers call this first, so
	 * neither depends on the other having run.
	 */
	private void ensureACache() {
		if (aCache == null) {
			aCache = ACache.get(new File(getCacheDir(), CACHE_VOD_PLAY_TIME_FILE_NAME), 50 * 1000 * 1000, Integer.MAX_VALUE);
		}
	}

	private static final int CACHE_VOD_PLAY_TIME_MAX_SIZE = 50 * 1000 * 1000;
	private static final int CACHE_VOD_PLAY_TIME_MAX_COUNT = Integer.MAX_VALUE;
	/**
	 * Creates the helpers the rest of the activity depends on. mViewModel must already exist
	 * because it receives the SeekBarHelper here, and initEvent needs gestureLayoutWrapper.
	 */
	private void init() {
		if (danmuManager == null) danmuManager = new DanmuManager(this, mViewBinding.landLayout.danmakuView);
		AutoHideBarUtil.getInstance().setOnHideBarListener(this);
		AutoHideBarUtil.getInstance().startHideTimer();
		gestureLayoutWrapper = new GestureLayoutWrapper(this,mViewBinding.pptLayout);
		audioManagerHelper = new AudioManagerHelper(this);
		seekBarHelper = new SeekBarHelper(this, mViewBinding.bottomLayout.seekbar);
		waterMarkManager = new WaterMarkManager(this);
		mViewModel.setSeekBarHelper(seekBarHelper);
		setVideoLocation();
		ScreenSwitchUtils.getInstance(this).setIsPortrait(true);
		// Adds to speedData without clearing it, so this relies on init running once, from
		// onCreate.
		for (String str : speed) {
			speedData.add(new SpeedBean(str, "1x".equals(str)));
		}
	}

	private void initEvent() {
		mViewBinding.topLayout.ivBack.setOnClickListener(view -> {
			onBackPressed();
		});
		mViewBinding.landLayout.ivLandBack.setOnClickListener(view -> {
			ScreenSwitchUtils.getInstance(this).toggleScreen();
		});
		// mIsPlaying decides the action: for example, while playing a tap calls pause(), which
		// tells the SDK and then switches both play icons. The landscape button below repeats this
		// logic.
		mViewBinding.bottomLayout.ivPlay.setOnClickListener(view -> {
			if (mIsPlaying) {
				pause();
			} else {
				play();
			}
		});
		mViewBinding.landLayout.ivLandPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIsPlaying) {
					pause();
				} else {
					play();
				}
			}
		});
		// The current position is cached before reload so that the initSuccess that follows can
		// seek back to it. The landscape refresh does the same.
		mViewBinding.topLayout.ivRefresh.setOnClickListener(view -> {
			cachePlayTime();
			HtSdk.getInstance().reload();
		});
		mViewBinding.landLayout.ivLandRefresh.setOnClickListener(view -> {
			cachePlayTime();
			HtSdk.getInstance().reload();
		});
		mViewBinding.topLayout.ivDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewModel.clickToDownload(mToken, mId);
			}
		});
		mViewBinding.landLayout.ivLandDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mViewModel.clickToDownload(mToken, mId);
			}
		});
		// The popup is built once and reused, but its listener is set on every tap. A choice
		// updates both speed labels and the SDK speed, then refreshes the landscape dialog, which
		// shares speedData, so both pickers show the same selection.
		mViewBinding.bottomLayout.tvSpeed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (speedAttachPopup == null) {
					speedAttachPopup = new SpeedAttachPopup(PlaybackActivity.this);
					speedAttachPopup.setSpeedData(speedData);
				}
				speedAttachPopup.setOnSpeedClickListener(new SpeedAttachPopup.OnSpeedClickListener() {
					@Override
					public void onSpeedClick(String title, float speed) {
						mViewBinding.bottomLayout.tvSpeed.setText(title);
						mViewBinding.landLayout.tvLandSpeed.setText(title);
						mViewModel.setPlaybackPlaySpeed(speed);
						if (speedLandDialogFragment != null) {
							speedLandDialogFragment.notifyDataSetChanged();
						}
					}
				});
				new XPopup.Builder(PlaybackActivity.this)
						.atView(v)
						.hasShadowBg(false)
						.isDestroyOnDismiss(true)
						.popupPosition(PopupPosition.Top)
						.asCustom(speedAttachPopup)
						.show();
			}
		});
		mViewBinding.ivSwitchVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HtSdk.getInstance().exchangeVideoAndWhiteboard();
			}
		});
		// TYPE_PPT is recorded only when the button is not selected, meaning the screen is in
		// portrait. Tapping in landscape just toggles back without changing the type.
		mViewBinding.bottomLayout.ivFullScreen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mViewBinding.bottomLayout.ivFullScreen.isSelected()) {
					fullScreenType = TYPE_PPT;
				}
				ScreenSwitchUtils.getInstance(PlaybackActivity.this).toggleScreen();
			}
		});
		// Selected means the camera window is hidden. The old state picks the visibility, so an
		// unselected button hides the window and becomes selected. updateLayout reads the same
		// flag on return to portrait.
		mViewBinding.landLayout.ivLandVideoWindow.setOnClickListener(view -> {
			boolean isSelected = mViewBinding.landLayout.ivLandVideoWindow.isSelected();
			mViewBinding.landLayout.ivLandVideoWindow.setSelected(!isSelected);
			mViewBinding.videoContainerParent.setVisibility(isSelected ? View.VISIBLE : View.GONE);
		});
		// A double tap on the camera window, like the video full-screen button below, enters
		// landscape with the camera view filling the screen.
		mViewBinding.videoContainerParent.setOnDoubleClickListener(() -> {
			if (!mViewBinding.bottomLayout.ivFullScreen.isSelected()) {
				fullScreenType = TYPE_VIDEO;
			}
			ScreenSwitchUtils.getInstance(PlaybackActivity.this).toggleScreen();
		});
		mViewBinding.ivVideoFull.setOnClickListener(view -> {
			if (!mViewBinding.bottomLayout.ivFullScreen.isSelected()) {
				fullScreenType = TYPE_VIDEO;
			}
			ScreenSwitchUtils.getInstance(PlaybackActivity.this).toggleScreen();
		});

		// Selected means barrage hidden. The pre-toggle state is passed as the show flag, so a
		// selected button turns barrage back on.
		mViewBinding.landLayout.ivLandBarrage.setOnClickListener(view -> {
			if (danmuManager != null) {
				boolean isSelected = mViewBinding.landLayout.ivLandBarrage.isSelected();
				mViewBinding.landLayout.ivLandBarrage.setSelected(!isSelected);
				danmuManager.setDanmuIsShow(isSelected);
			}
		});
		// Same inverted convention as the barrage button: selected means the landscape chat list
		// is hidden.
		mViewBinding.landLayout.ivLandChatSwitch.setOnClickListener(view -> {
			boolean isSelected = mViewBinding.landLayout.ivLandChatSwitch.isSelected();
			mViewBinding.landLayout.landChat.setVisibility(isSelected ? View.VISIBLE : View.GONE);
			mViewBinding.landLayout.ivLandChatSwitch.setSelected(!isSelected);
		});
		mViewBinding.landLayout.tvLandSection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PlaybackLandSectionDialogFragment.newInstance()
						.show(getSupportFragmentManager(), PlaybackLandSectionDialogFragment.class.getSimpleName());
			}
		});
		// The dialog is created once and shares speedData with the portrait popup. After a choice
		// it refreshes that popup if one exists, so both stay in step.
		mViewBinding.landLayout.tvLandSpeed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (speedLandDialogFragment == null) {
					speedLandDialogFragment = SpeedLandDialogFragment.newInstance();
					speedLandDialogFragment.setSpeedData(speedData);
				}
				speedLandDialogFragment.show(getSupportFragmentManager(), SpeedLandDialogFragment.class.getSimpleName());
				speedLandDialogFragment.setOnSpeedClickListener(new SpeedAttachPopup.OnSpeedClickListener() {
					@Override
					public void onSpeedClick(String title, float speed) {
						mViewBinding.bottomLayout.tvSpeed.setText(title);
						mViewBinding.landLayout.tvLandSpeed.setText(title);
						mViewModel.setPlaybackPlaySpeed(speed);
						if (speedAttachPopup != null) {
							speedAttachPopup.notifyDataSetChanged();
						}
					}
				});
			}
		});
		// A new panel is built on each tap. Only question, album and network open anything; the
		// notice, document download and report callbacks do nothing.
		mViewBinding.landLayout.ivLandscapeMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LandMoreDialogFragment landMoreDialogFragment = LandMoreDialogFragment.newInstance();
				landMoreDialogFragment.show(getSupportFragmentManager(), LandMoreDialogFragment.class.getSimpleName());
				landMoreDialogFragment.setOnMorePanelClickListener(new LandMoreDialogFragment.OnMorePanelClickListener() {
					@Override
					public void onNoticeClick() {

					}

					@Override
					public void onQuestionClick() {
						PlaybackLandQuestionDialogFragment.newInstance()
								.show(getSupportFragmentManager(), PlaybackLandQuestionDialogFragment.class.getSimpleName());
					}

					@Override
					public void onAlbumClick() {
						if (playbackLandAlbumDialogFragment == null) {
							playbackLandAlbumDialogFragment = PlaybackLandAlbumDialogFragment.newInstance();
						}
						playbackLandAlbumDialogFragment.show(getSupportFragmentManager(), PlaybackLandAlbumDialogFragment.class.getSimpleName());
					}

					@Override
					public void onDocDownloadClick() {

					}

					@Override
					public void onReportClick() {

					}

					@Override
					public void onNetClick() {
						NetWorkChoiceLandDialogFragment.newInstance()
								.show(getSupportFragmentManager(), NetWorkChoiceLandDialogFragment.class.getSimpleName());
					}
				});
			}
		});

		gestureLayoutWrapper.setGestureLayoutListener(new SimpleGestureLayoutListener() {
			@Override
			public boolean onDown() {
				return true;
			}

			@Override
			public boolean onClick() {
				// When the seek helper has a popup showing, a tap only clears that flag and leaves
				// the bars as they are.
				if (seekBarHelper.isShowPoped) {
					seekBarHelper.isShowPoped = false;
					return true;
				}
				showOrDismissBar(true);
				return true;
			}

			@Override
			public boolean onDoubleClick() {
				return true;
			}

			@Override
			public void onFastSeekOffset(float currentXOffset) {
				seekBarHelper.fastSeekOffset(currentXOffset);
			}

			@Override
			public void onStartFastSeekOffset() {
				seekBarHelper.startFastSeek(mViewBinding.pptLayout);
			}

			@Override
			public void onStopFastSeekOffset() {
				seekBarHelper.stopFastSeek();
			}

			@Override
			public void onStartVolumeOffset() {
				audioManagerHelper.startVolumeOffset();
			}

			@Override
			public void onVolumeOffset(float currentYOffset) {
				audioManagerHelper.volumeOffset(currentYOffset);
			}

			@Override
			public void onStopVolumeOffset() {
				audioManagerHelper.stopVolumeOffset();
			}
		});
		// With exactly one popup item, a type 0 item with a URL opens the URL through ACTION_VIEW
		// and any other item opens the popup dialog. A null list, an empty list or several items
		// show the list dialog instead.
		mViewBinding.btnPopupList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<PopupItem> popupItemList = HtSdk.getInstance().getPlayBackPopupList();
				if (popupItemList != null && popupItemList.size() == 1) {
					PopupItem popupItem = popupItemList.get(0);
					if (popupItem.pupUpType == 0 && !TextUtils.isEmpty(popupItem.url)) {
						Uri uri = Uri.parse(popupItem.url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					} else {
						showPopupDialog(popupItem);
					}
				} else {
					PlaybackPopupListDialogFragment.newInstance()
							.show(getSupportFragmentManager(), PlaybackPopupListDialogFragment.class.getSimpleName());
				}
			}
		});

		// Back on the ad layer closes the whole activity rather than skipping the ad.
		mViewBinding.activityPlaybackAdLayout.ivAdGoBack.setOnClickListener(view -> finish());
		// Rotates and flips isAdFullScreen on every tap, keeping the button's selected state
		// matched to the orientation it just requested.
		mViewBinding.activityPlaybackAdLayout.ivAdFullScreen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ScreenSwitchUtils.getInstance(PlaybackActivity.this).toggleScreen();
				isAdFullScreen = !isAdFullScreen;
				mViewBinding.activityPlaybackAdLayout.ivAdFullScreen.setSelected(isAdFullScreen);
			}
		});
		mViewBinding.activityPlaybackAdLayout.tvSkipAd.setOnClickListener(view -> HtSdk.getInstance().skipAD());
	}

	/**
	 * Added in onCreate before the view model is set up, so interactionFragment is not null when
	 * initSuccess forwards the success to it.
	 */
	private void initFragment() {
		interactionFragment = PlaybackInteractionFragment.newInstance();
		getSupportFragmentManager().beginTransaction().add(mViewBinding.interactionLayout.getId(),
				interactionFragment, PlaybackInteractionFragment.class.getSimpleName()).commit();
	}

	/**
	 * A vertical list with a 4 dp item spacing. The chat observer later fills it with
	 * PlaybackDataManage's chat list.
	 */
	private void initLandChatAdapter() {
		landChatAdapter = new LiveLandChatAdapter();
		mViewBinding.landLayout.landChat.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		mViewBinding.landLayout.landChat.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtil.dip2px(this, 4)));
		mViewBinding.landLayout.landChat.setAdapter(landChatAdapter);
	}

	/**
	 * Writes the failure text into the fail view that initViewModel handed to the SDK, so the
	 * message appears in the SDK's failure screen.
	 */
	private void initFailed(String message) {
		Log.d("PlaybackActivity", "initFailed: " + message);
		if(loadFailView != null){
			((TextView) this.loadFailView.findViewById(R.id.load_fail_tv)).setText(message);
		}
	}

	/**
	 * Runs when playBackInitEvent reports SUCCESS, so PlaybackInfo and the SDK module config are
	 * ready. It sets up the UI that depends on the loaded playback.
	 */
	private void initSuccess() {
		PlaybackInfo playbackInfo = PlaybackInfo.getInstance();
		if (playbackInfo != null) {
			mViewBinding.topLayout.tvTitle.setText(playbackInfo.getTitle());
			mViewBinding.landLayout.tvLandTitle.setText(playbackInfo.getTitle());
		}
		setSeekBar();
		if (HtSdk.getInstance().isPlayLocal()) {
			mViewBinding.topLayout.ivDownload.setVisibility(View.GONE);
		} else {
			mViewBinding.topLayout.ivDownload.setVisibility(View.VISIBLE);
		}
		// Resumes where the user left off. The cache default is 0, so a playback with no cached
		// time, or one cached at 0, starts from the beginning.
		long lastPlayTime = getCachePlayTime();
		if (lastPlayTime > 0) {
			HtSdk.getInstance().playbackSeekTo(lastPlayTime);
		}
		if (interactionFragment != null) {
			interactionFragment.initSuccess();
		}
		// The landscape chat list shows only when both the playback text module and its chat
		// sub-module are enabled. With no config helper, the visibility stays as it was.
		ModuleConfigHelper moduleConfigHelper = HtSdk.getInstance().getModuleConfigHelper();
		if (moduleConfigHelper != null) {
			if (moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_PLAYBACK) &&
					moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_PLAYBACK_CHAT)) {
				mViewBinding.landLayout.landChat.setVisibility(View.VISIBLE);
			} else {
				mViewBinding.landLayout.landChat.setVisibility(View.GONE);
			}
		}
		showWaterMark();

		// Each level of the life config can be missing, so the popup setup runs only when the
		// whole chain down to popUp exists.
		if(playbackInfo != null && playbackInfo.getLifeConfig() != null && playbackInfo.getLifeConfig().global != null &&
				playbackInfo.getLifeConfig().global.switchX != null && playbackInfo.getLifeConfig().global.switchX.popUp != null) {
			popupConfig(playbackInfo.getLifeConfig().global.switchX.popUp);
		}
	}


	/**
	 * Called when a camera feed appears. It re-shows the window and its controls and clears the
	 * hidden flag on the window toggle.
	 */
	@Override
	public void onCameraShow() {
		mViewBinding.videoContainerParent.setVisibility(View.VISIBLE);
		mViewBinding.videoOperation.setVisibility(View.VISIBLE);
		mViewBinding.landLayout.ivLandVideoWindow.setVisibility(View.VISIBLE);
		mViewBinding.landLayout.ivLandVideoWindow.setSelected(false);
	}

	@Override
	public void onCameraHide() {
		mViewBinding.videoContainerParent.setVisibility(View.GONE);
		mViewBinding.videoOperation.setVisibility(View.GONE);
		mViewBinding.landLayout.ivLandVideoWindow.setVisibility(View.GONE);
	}

	/**
	 * Order matters: the binding must exist before any view is used, the fragment before the view
	 * model reports success, the view model before init hands it the SeekBarHelper, and init
	 * before initEvent uses the gesture wrapper.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display on for the whole time the activity's window is showing.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		StatusBarUtils.setStatusBarColor(this, R.color.black);
		mViewBinding = NewClassicActivityPlaybackBinding.inflate(getLayoutInflater());
		setContentView(mViewBinding.getRoot());
		mToken = getIntent().getStringExtra("token");
		mId = getIntent().getStringExtra("id");
		initFragment();
		initViewModel();
		init();
		initLandChatAdapter();
		initEvent();
	}

	/**
	 * Connects the view model and the SDK to this activity's containers and listeners, then
	 * subscribes to the view model's LiveData with this activity as lifecycle owner.
	 */
	private void initViewModel() {
		mViewModel = ViewModelProviders.of(this).get(PlaybackViewModel.class);
		mViewModel.init(this, mViewBinding.videoContainer, mViewBinding.pptContainer,
				mViewBinding.desktopVideoContainer, mToken, TFMode.PLAYBACK_NORMAL);
		mViewModel.playbackId = mId;
		HtSdk.getInstance().setOnVideoStatusChangeListener(this);
		HtSdk.getInstance().setOnVideoChangeListener(this);
		HtSdk.getInstance().setADVideoContainer(mViewBinding.activityPlaybackAdLayout.flAd);
		HtSdk.getInstance().setADVideoListener(this);
		// 设置回放加载布局
		LayoutInflater inflater = LayoutInflater.from(this);
		// Both layouts are inflated without a parent and given to the SDK, which shows them while
		// loading or after a failure.
		View loadingView = inflater.inflate(R.layout.new_classic_playback_loading_layout, null);
		this.loadFailView = inflater.inflate(R.layout.new_classic_playback_load_failed_layout, null);
		HtSdk.getInstance().setLoadingView(loadingView);
		HtSdk.getInstance().setLoadFailView(this.loadFailView);

		HtSdk.getInstance().setIsPlayOffline(mId, true);
		// A null status is ignored. Any status other than SUCCESS is treated as a failure, and its
		// data is cast to String as the message.
		mViewModel.playBackInitEvent.observe(this, playbackInitStatus -> {
			if (playbackInitStatus == null) {
				return;
			}
			if (playbackInitStatus.getCurrentStatus() == PlaybackInitStatus.SUCCESS) {
				initSuccess();
			} else {
				initFailed((String) playbackInitStatus.getData());
			}
		});
		// Caches the position every five units of play time. Example: the first value is 12, so
		// the baseline is 12; at 17 the difference is 5, so the time is cached and the baseline
		// becomes 17. After a backward seek the difference is negative, so nothing is cached until
		// the time passes the old baseline plus five.
		mViewModel.updatePlayTimeLiveData.observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(Integer integer) {
				// While the SDK reports status 3, which onVideoStatusChange handles as the end of
				// playback, updates are skipped, so neither the cache nor the seek bar receives
				// them.
				if (HtSdk.getInstance().getVideoCurrentStatus() == 3) {
					return;
				}
				if (lastCachePlayTime == -1) {
					lastCachePlayTime = integer;
				}
				if ((integer - lastCachePlayTime) >= 5) {
					cachePlayTime();
					lastCachePlayTime = integer;
				}
				if (seekBarHelper != null) {
					seekBarHelper.updatePlayTime(integer);
				}
			}
		});
		mViewModel.downloadEvent.observe(this, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				Toast.makeText(PlaybackActivity.this, s, Toast.LENGTH_SHORT).show();
			}
		});
		mViewModel.danMuLiveData.observe(this, new Observer<SpannableString>() {
			@Override
			public void onChanged(SpannableString spannableString) {
				if (danmuManager != null) danmuManager.addDanMu(spannableString);
			}
		});
		// The adapter is refilled with the whole chat list only when the event carries true.
		mViewModel.playbackMsgStatusEvent.observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean isScroll) {
				if (landChatAdapter != null && isScroll) {
					landChatAdapter.setList(PlaybackDataManage.getInstance().getChatList());
				}
			}
		});
		// Scrolls the landscape chat to the position carried by the event. The adapter check makes
		// sure the list has been set up.
		mViewModel.scrollChatItemEvent.observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(Integer takeLast) {
				if (landChatAdapter != null) {
					mViewBinding.landLayout.landChat.getLayoutManager().scrollToPosition(takeLast);
				}
			}
		});
		mViewModel.popupItemLiveData.observe(this, new Observer<PopupItem>() {
			@Override
			public void onChanged(PopupItem popupItem) {
				showPopupDialog(popupItem);
			}
		});
	}

	/**
	 * Shows one popup. Closing it asks the view model for the next queued popup, and tapping it
	 * opens its URL through ACTION_VIEW.
	 */
	private void showPopupDialog(PopupItem popupItem) {
		if (popupItem == null) return;
		PopupAdDialogFragment popupAdDialogFragment = PopupAdDialogFragment.newInstance(popupItem);
		popupAdDialogFragment.show(getSupportFragmentManager(), "popupDialog");
		popupAdDialogFragment.setOnPopUpAdCloseListener(new PopupAdDialogFragment.OnPopUpAdCloseListener() {
			@Override
			public void onPopUpAdClose() {
				mViewModel.dispatchNextPopup(true);
			}
		});
		popupAdDialogFragment.setOnPopUpClickListener(new PopupAdDialogFragment.OnPopUpClickListener() {
			@Override
			public void onPopUpClick(PopupItem popupItem) {
				Uri uri = Uri.parse(popupItem.url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
	}

	/**
	 * Both seek bars get the same listener and a maximum equal to the duration cast to int.
	 * Progress values are therefore in the same unit as getDurationLong and are shown with
	 * displayHHMMSS.
	 */
	private void setSeekBar() {
		long totalTime = PlaybackInfo.getInstance().getDurationLong();
		mViewBinding.bottomLayout.seekbar.setClickable(true);
		mViewBinding.bottomLayout.seekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
		mViewBinding.bottomLayout.seekbar.setMax((int) totalTime);
		mViewBinding.bottomLayout.tvTotalDuration.setText(TimeUtils.displayHHMMSS((int) totalTime));
		mViewBinding.landLayout.landSeekbar.setClickable(true);
		mViewBinding.landLayout.landSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
		mViewBinding.landLayout.landSeekbar.setMax((int) totalTime);
		mViewBinding.landLayout.tvLandTotalDuration.setText(TimeUtils.displayHHMMSS((int) totalTime));
	}
	/**
	 * Shared by the portrait and landscape seek bars. Each progress change updates both
	 * current-time labels, so the hidden bar's label is correct after rotation.
	 */
	private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			mViewBinding.bottomLayout.tvCurrentDuration.setText(TimeUtils.displayHHMMSS(progress));
			mViewBinding.landLayout.tvLandCurrentDuration.setText(TimeUtils.displayHHMMSS(progress));
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			isTouchSeekBar = true;
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The seek is applied only when the drag ends, using the final progress. Intermediate
			// progress only moves the labels.
			isTouchSeekBar = false;
			int progress = seekBar.getProgress();
			seekBarHelper.seekTo(progress);
			showOrDismissBar(false);
		}
	};

	/**
	 * Derives portrait or landscape from the new configuration, tells ScreenSwitchUtils that
	 * landscape counts as full screen, and rebuilds the layout.
	 */
	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
		ScreenSwitchUtils.getInstance(this).setIsPortrait(isPortrait);
		ScreenSwitchUtils.getInstance(this).setIsFullScreen(!isPortrait);
		updateLayout();
	}

	/**
	 * Rearranges the screen for the current isPortrait. It also rebinds the SeekBarHelper to the
	 * seek bar that is visible in that orientation and restarts the auto-hide timer.
	 */
	private void updateLayout() {
		AutoHideBarUtil.getInstance().resetHideTimer();
		StatusBarUtils.setFullScreen(this, !isPortrait);
		ViewGroup.LayoutParams pptParams = mViewBinding.pptLayout.getLayoutParams();
		if (isPortrait) {         //竖屏
			setVideoLocation();
			if (seekBarHelper != null)
				seekBarHelper.setSeekbar(mViewBinding.bottomLayout.seekbar);
			boolean isShow = mViewBinding.landLayout.ivLandVideoWindow.isSelected();
			mViewBinding.videoContainerParent.setVisibility(isShow ? View.GONE : View.VISIBLE);
			mViewBinding.interactionLayout.setVisibility(View.VISIBLE);
			pptParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			// The slides area keeps a 4:3 box in portrait: for example, on a 1080-pixel-wide
			// screen its height is 810.
			pptParams.height = (int) (DensityUtil.getScreenWidth(this) * 0.75);
			// Clearing fullContainer detaches the camera view if landscape moved it there, so it
			// can be added back to its window below without still having a parent.
			mViewBinding.fullContainer.removeAllViews();
			mViewBinding.fullContainer.setVisibility(View.GONE);
			mViewBinding.pptContainer.setVisibility(View.VISIBLE);
			// The camera view and its controls are returned to the small window only when
			// landscape had moved them out, that is, in TYPE_VIDEO.
			if (fullScreenType == TYPE_VIDEO) {
				mViewBinding.fullContainer.setVisibility(View.GONE);
				mViewBinding.videoContainerParent.addView(mViewBinding.videoContainer);
				mViewBinding.videoContainerParent.addView(mViewBinding.videoOperation);

			}
			mViewBinding.bottomLayout.ivFullScreen.setSelected(false);
			mViewBinding.landLayout.getRoot().setVisibility(View.GONE);
			mViewBinding.topLayout.getRoot().setVisibility(View.VISIBLE);
			mViewBinding.bottomLayout.getRoot().setVisibility(View.VISIBLE);
		} else {          //横屏
			// Here the camera window is placed at a fixed offset, and the interaction fragment is
			// hidden so the player fills the screen.
			setLandVideoLocation();
			if (seekBarHelper != null)
				seekBarHelper.setSeekbar(mViewBinding.landLayout.landSeekbar);
			mViewBinding.interactionLayout.setVisibility(View.GONE);
			if (fullScreenType == TYPE_PPT) {
				mViewBinding.fullContainer.setVisibility(View.GONE);
				mViewBinding.pptContainer.setVisibility(View.VISIBLE);
			} else if (fullScreenType == TYPE_VIDEO) {
				mViewBinding.fullContainer.setVisibility(View.VISIBLE);
				mViewBinding.pptContainer.setVisibility(View.GONE);
				// removeAllViews empties the small window, taking out the operation bar as well as
				// the video, so that videoContainer has no parent and can be added to
				// fullContainer. The portrait branch adds both views back.
				FrameLayout parent = (FrameLayout) mViewBinding.videoContainer.getParent();
				if (parent != null) parent.removeAllViews();
				mViewBinding.fullContainer.addView(mViewBinding.videoContainer);
			}
			pptParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			pptParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			mViewBinding.bottomLayout.ivFullScreen.setSelected(true);
			mViewBinding.landLayout.getRoot().setVisibility(View.VISIBLE);
			mViewBinding.topLayout.getRoot().setVisibility(View.GONE);
			mViewBinding.bottomLayout.getRoot().setVisibility(View.GONE);
		}
	}
	/**
	 * The play position is cached before the SDK is released, so it is read while playback is
	 * still loaded. Listeners and singletons are then detached so they no longer point at this
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		cachePlayTime();
		super.onDestroy();
		HtSdk.getInstance().release();
		AutoHideBarUtil.getInstance().setOnHideBarListener(null);
		onSeekBarChangeListener = null;
		ScreenSwitchUtils.getInstance(this).isOpenSwitchAuto(false);
		ScreenSwitchUtils.getInstance(this).destroy();
		if (danmuManager != null) {
			danmuManager.destory();
		}
		if (waterMarkManager != null) {
			waterMarkManager.reset();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		HtSdk.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		HtSdk.getInstance().onResume();
		if (danmuManager != null) danmuManager.resume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		ScreenSwitchUtils.getInstance(this).start(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		HtSdk.getInstance().onStop();
		ScreenSwitchUtils.getInstance(this).stop();
	}

	/**
	 * Back in landscape only rotates to portrait. Exiting is offered only from portrait, through
	 * the confirm popup.
	 */
	@Override
	public void onBackPressed() {
		if (isPortrait) {
			showExitPopup();
		} else {
			ScreenSwitchUtils.getInstance(this).toggleScreen();
		}
	}

	/**
	 * Called by AutoHideBarUtil when its timer fires. The bars are left alone while a seek bar is
	 * being dragged, but an open speed popup is always dismissed.
	 */
	@Override
	public void hideBar() {
		if (!isTouchSeekBar) {
			showOrDismissBar(false);
		}
		if (speedAttachPopup != null) speedAttachPopup.dismiss();
	}

	@Override
	public void onVideoStart(int videoMode) {

	}

	/**
	 * Only mode 0 hides the camera window, its controls and the landscape window toggle. Other
	 * modes leave them as they are.
	 */
	@Override
	public void onVideoStop(int videoMode) {
		if (videoMode == 0) {
			mViewBinding.landLayout.ivLandVideoWindow.setVisibility(View.GONE);
			mViewBinding.videoOperation.setVisibility(View.GONE);
			mViewBinding.videoContainerParent.setVisibility(View.GONE);
		}
	}

	@Override
	public void onVideoModeChanged() {

	}

	@Override
	public void onVideoModeChanging(int videoMode, int msgChangeMode) {
	}

	/**
	 * Status 2 shows the pause icons, 1 and 3 without an album show the play icons, 5 also rewinds
	 * the seek bar, and 4 shows the message as a tip.
	 */
	@Override
	public void onVideoStatusChange(int status, String message) {
		switch (status) {
			case 2:
				setPlayingStatus();
				break;
			case 1:
				setPauseStatus();
				break;
			case 5:
				setStopStatus();
				break;
			case 3:
				seekBarHelper.resetSeekBarProgress();
				// 专辑回放结束后自动播放下一个
				if (PlaybackInfo.getInstance().isAlbum()) {
					// Moves to the next album item and wraps to the first after the last one.
					// Example: with 3 items, index 0 goes to 1, and index 2 goes to 0. A list of
					// one item replays index 0.
					int index = PlaybackInfo.getInstance().getCurrentAlbumIndex();
					List<AlbumItemEntity> albumItemEntityList = PlaybackDataManage.getInstance().getAlbumList();
					if (albumItemEntityList.size() <= 1) {
						index = 0;
					} else {
						if (index >= albumItemEntityList.size() - 1) {
							index = 0;
						} else {
							index = index + 1;
						}
					}
					HtSdk.getInstance().playAlbum(albumItemEntityList.get(index));
				} else {
					setPauseStatus();
				}
				break;
			case 4:
				StringUtils.tip(getApplicationContext(), message);
				break;
		}
	}

	/**
	 * Same icons as a pause, plus the seek bar progress is reset.
	 */
	private void setStopStatus() {
		setPauseStatus();
		seekBarHelper.resetSeekBarProgress();
	}

	private void setPlayingStatus(){
		mViewBinding.bottomLayout.ivPlay.setImageResource(R.mipmap.new_classic_icon_playback_pause);
		mViewBinding.landLayout.ivLandPlay.setImageResource(R.mipmap.new_classic_icon_playback_pause);
		mIsPlaying = true;
	}

	/**
	 * The SDK is told first and the UI follows, so mIsPlaying changes right away without waiting
	 * for a status callback. play() follows the same order.
	 */
	private void pause() {
		HtSdk.getInstance().playbackPause();
		setPauseStatus();
	}

	private void play() {
		HtSdk.getInstance().playbackResume();
		setPlayingStatus();
	}

	private void setPauseStatus() {
		mViewBinding.bottomLayout.ivPlay.setImageResource(R.mipmap.new_classic_icon_playback_play);
		mViewBinding.landLayout.ivLandPlay.setImageResource(R.mipmap.new_classic_icon_playback_play);
		mIsPlaying = false;
	}

	/**
	 * Stores the SDK's current time as a string under the live id. Without playback info, or with
	 * an empty id, nothing is written.
	 */
	public void cachePlayTime() {
		ensureACache();
		String vid = HtSdk.getInstance().getPlaybackInfo() == null ? "" : HtSdk.getInstance().getPlaybackInfo().getLiveId();
		long playTime = HtSdk.getInstance().getVideoCurrentTime();
		if (TextUtils.isEmpty(vid)) {
			return;
		}
		aCache.put(vid, String.valueOf(playTime));
	}

	/**
	 * Reads the value back as a long, with 0 when it is missing or cannot be parsed. It expects
	 * getPlaybackInfo to be non-null, which holds when called from initSuccess.
	 */
	public long getCachePlayTime() {
		String vid = HtSdk.getInstance().getPlaybackInfo().getLiveId();
		ensureACache();
		return StringUtils.getLong(aCache.getAsString(vid), 0);
	}

	/**
	 * Toggles the bars instead of setting a given state. Hiding moves the top bars up by their own
	 * height and the bottom bars down by theirs, and showing moves them back to 0. The third
	 * animator argument is 250 when isShowAnim is true and 0 otherwise.
	 */
	protected void showOrDismissBar(boolean isShowAnim) {
		isShowBar = !isShowBar;
		if (isShowBar) {
			AutoHideBarUtil.getInstance().startHideTimer();
		} else {
			AutoHideBarUtil.getInstance().endHideTimer();
		}
		AnimatorUtils.AnimatorSetWrap topAwrap = AnimatorUtils.createAnimator();
		topAwrap.play(mViewBinding.topLayout.getRoot(), "TranslationY", isShowAnim ? 250 : 0, isShowBar ? 0 : -mViewBinding.topLayout.getRoot().getHeight()).playAnim();
		AnimatorUtils.AnimatorSetWrap bottomAwrap = AnimatorUtils.createAnimator();
		bottomAwrap.play(mViewBinding.bottomLayout.getRoot(), "TranslationY", isShowAnim ? 250 : 0, isShowBar ? 0 : mViewBinding.bottomLayout.getRoot().getHeight()).playAnim();
		AnimatorUtils.AnimatorSetWrap landAwrap = AnimatorUtils.createAnimator();
		landAwrap.play(mViewBinding.landLayout.landscapeToolbar, "TranslationY", isShowAnim ? 250 : 0, isShowBar ? 0 : -mViewBinding.landLayout.landscapeToolbar.getHeight()).playAnim();
		AnimatorUtils.AnimatorSetWrap landBottomAwrap = AnimatorUtils.createAnimator();
		landBottomAwrap.play(mViewBinding.landLayout.landscapeBottomBar, "TranslationY", !isShowAnim ? 0 : 250, !isShowBar ? mViewBinding.landLayout.landscapeBottomBar.getHeight() : 0).playAnim();
	}

	/**
	 * Right-aligns the camera window 40 dp below the slides area. The work is posted to pptLayout
	 * so its height and the window width are measured first. Example: on a 1080-wide screen, a
	 * 360-wide window gets leftMargin 720.
	 */
	private void setVideoLocation() {
		final int width = DensityUtil.getScreenWidth(this);
		final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.videoContainerParent.getLayoutParams();
		mViewBinding.pptLayout.post(() -> {
			params.topMargin = (int) (mViewBinding.pptLayout.getHeight() + DensityUtil.dip2px(this, 40));
			params.leftMargin = width - mViewBinding.videoContainerParent.getWidth();
		});
	}

	/**
	 * Landscape placement: 68 dp from the top and right-aligned. It uses the current window width
	 * without waiting for a layout pass.
	 */
	private void setLandVideoLocation() {
		final int width = DensityUtil.getScreenWidth(this);
		final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.videoContainerParent.getLayoutParams();
		params.topMargin = (int) DensityUtil.dip2px(this, 68);
		params.leftMargin = width - mViewBinding.videoContainerParent.getWidth();
	}

	/**
	 * Finishing the activity happens only when the user confirms in the exit popup.
	 */
	private void showExitPopup() {
		ExitLivePopup exitLivePopup = new ExitLivePopup(this);
		exitLivePopup.setOnExitLivePopupClickListener(this::finish);
		new XPopup.Builder(this)
				.asCustom(exitLivePopup)
				.show();
	}

	/**
	 * Clears existing watermarks first, so calling it again does not stack them. When
	 * theft-proofing is enabled, a user-name mark and a fixed-text mark can each be added, and
	 * each uses the "style" from its own config object, defaulting to 0.
	 */
	private void showWaterMark() {
		ModuleConfigHelper config = HtSdk.getInstance().getModuleConfigHelper();
		if (waterMarkManager != null) waterMarkManager.reset();
		if (config != null && config.getModuleEnable(ModuleConfigHelper.KEY_MOD_THEFTPROOF_PLAYBACK)) {
			if (config.getModuleEnable(ModuleConfigHelper.KEY_MOD_THEFTPROOF_PLAYBACK_USERNAME)) {
				JSONObject jsonObject = config.getModuleObject(ModuleConfigHelper.KEY_MOD_THEFTPROOF_PLAYBACK_USERNAME);
				if (jsonObject != null) {
					int style = jsonObject.optInt("style", 0);
					if (waterMarkManager != null) {
						User user = HtSdk.getInstance().getPlaybackInfo().getUser();
						if (user != null) {
							waterMarkManager.createWaterMark(mViewBinding.pptLayout, "用户" + user.getNickname() + "正在观看", style);
							waterMarkManager.startAll();
						}
					}
				}
			}
			if (config.getModuleEnable(ModuleConfigHelper.KEY_MOD_THEFTPROOF_PLAYBACK_FIXEDVALUE)) {
				JSONObject jsonObject = config.getModuleObject(ModuleConfigHelper.KEY_MOD_THEFTPROOF_PLAYBACK_FIXEDVALUE);
				if (jsonObject != null) {
					int style = jsonObject.optInt("style", 0);
					String value = jsonObject.optString("title");
					if (waterMarkManager != null && !TextUtils.isEmpty(value)) {
						waterMarkManager.createWaterMark(mViewBinding.pptLayout, value, style);
						waterMarkManager.startAll();
					}
				}
			}
		}
	}

	/**
	 * The button is shown only when enable equals 1. The image URL and name are applied when
	 * present, and the same icon serves as placeholder and error image.
	 */
	private void popupConfig(LifeConfig.GlobalBean.SwitchBean.PopUpBean popUpBean) {
		if(popUpBean != null && popUpBean.enable == 1) {
			if(popUpBean.data != null) {
				String imgUrl = popUpBean.data.image;
				if(!TextUtils.isEmpty(imgUrl)) {
					BaseRequestOptions<RequestOptions> options = new RequestOptions();
					options.placeholder(R.mipmap.new_classic_icon_popup_list);
					options.error(R.mipmap.new_classic_icon_popup_list);
					Glide.with(this).load(imgUrl).apply(options).into(mViewBinding.ivPopup);
				}
				if(!TextUtils.isEmpty(popUpBean.data.name)) {
					mViewBinding.tvPopupTitle.setText(popUpBean.data.name);
				}
			}
			mViewBinding.btnPopupList.setVisibility(View.VISIBLE);
		} else {
			mViewBinding.btnPopupList.setVisibility(View.GONE);
		}
	}

	/**
	 * Called through PlaybackSectionInterface, so choosing a section seeks through the same helper
	 * the seek bars use.
	 */
	@Override
	public void seekTo(int progress) {
		if(seekBarHelper != null){
			seekBarHelper.seekTo(progress);
		}
	}

	@Override
	public void OnADCountDownTime(int time) {
		setCountDownTime(time);
	}

	/**
	 * Pads to two digits: 5 is shown as "05", while 12 stays "12".
	 */
	private void setCountDownTime(int time) {
		String text = String.valueOf(time);
		if (text.length() == 1) {
			text = "0" + text;
		}
		mViewBinding.activityPlaybackAdLayout.tvCountDown.setText(text);
	}

	/**
	 * Opens the ad layer with the full duration in the countdown. The skip control is clickable
	 * only when this playback's stored flag is not true and the ad config allows skipping;
	 * otherwise the label is just "S".
	 */
	@Override
	public void onADPrepare(ADConfig adConfig) {
		int time = adConfig.getDuration();
		mViewBinding.activityPlaybackAdLayout.flAdParent.setVisibility(View.VISIBLE);
		boolean showSkip = !SharedPreferencesUtil.getBoolean(this, Consts.TF_SP_NAME, SKIP_AD + mId) && adConfig.isSkipAD();
		setCountDownTime(time);
		String skipText = showSkip ? " S | 跳过片头" : "S";
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(skipText);
		if (showSkip) {
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#80FFFFFF"));
			// In " S | 跳过片头" the bar is at index 3, so the span covers only that one character.
			int index = skipText.indexOf("|");
			spannableStringBuilder.setSpan(colorSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}

		mViewBinding.activityPlaybackAdLayout.tvSkipAd.setClickable(showSkip);
		mViewBinding.activityPlaybackAdLayout.tvSkipAd.setText(spannableStringBuilder);
	}

	/**
	 * Codes 3 and 5 store false for this playback's skip-ad key and close the ad layer, and code 4
	 * shows the message as a tip.
	 */
	@Override
	public void onADVideoStatusChange(int downloadView, String msg) {
		switch (downloadView) {
			case 3:
			case 5:
				SharedPreferencesUtil.saveBoolean(this, Consts.TF_SP_NAME, SKIP_AD + mId, false);
				mViewBinding.activityPlaybackAdLayout.flAdParent.setVisibility(View.GONE);
				break;
			case 4:
				StringUtils.tip(getApplicationContext(), msg);
				break;
		}
	}
}
