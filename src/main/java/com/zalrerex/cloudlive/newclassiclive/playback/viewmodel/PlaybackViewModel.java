/*
 * Connects the playback SDK to the screen through LiveData. init registers this object with the
 * shared HtSdk and PlaybackDataManage singletons, and every SDK callback (init result, play time,
 * popup data) becomes a posted value that observers read. Popups go through a queue:
 * dispatchOrWaitPopup appends to waitPopupList, and dispatchNextPopup emits the head only once the
 * current item's duration has run out, unless forced. Download clicks go through the
 * PlaybackDownloader singleton and report their outcome as text on downloadEvent. init has to run
 * before any callback can arrive.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalrerex.cloudlive.newclassiclive.playback.event.PlaybackInitStatus;
import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.comon_ui.util.SeekBarHelper;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.OnUpdatePlayTimeListener;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.event.PlaybackPopupListener;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.http.PreDownLoad;

import java.util.ArrayList;
import java.util.List;

public class PlaybackViewModel extends ViewModel implements PlaybackListener, OnUpdatePlayTimeListener, PlaybackPopupListener {
    public String playbackId;
    private SeekBarHelper seekBarHelper;

    //回放初始化状态事件
    public SingleLiveEvent<PlaybackInitStatus> playBackInitEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> updatePlayTimeLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<String> downloadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<SpannableString> danMuLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> scrollChatItemEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> playbackMsgStatusEvent = new SingleLiveEvent<>();
    public MutableLiveData<Integer> albumIndexEvent = new MutableLiveData<>();

    /**
     * Throttles the "already queued" notice: every click on a queued id moves this mark, so a run
     * of clicks less than 2 s apart shows the notice only once. Clicks at 0 s, 1.5 s and 3 s give
     * one notice, because 3 − 1.5 < 2.
     */
    private long mPreClickTime = 0; //上次点击时间
    /**
     * FIFO of popups waiting to be shown, guarded by synchronizing on the list itself.
     */
    private List<PopupItem> waitPopupList = new ArrayList<>();
    private PopupItem dispatchedPopupItem = null; //正在发送中的
    /**
     * Wall-clock time at which dispatchedPopupItem was posted; -1 before any dispatch.
     */
    private long popupStartTime = -1;

    public SingleLiveEvent<PopupItem> popupItemLiveData = new SingleLiveEvent<>();

    /**
     * An empty fid fails at once. An id that is already queued only produces the throttled notice.
     * Any other id is appended, and the download starts only inside the success callback.
     */
    public void clickToDownload(String fid, final String id) {
        if (TextUtils.isEmpty(fid)) {
            downloadEvent.postValue("下载出错");
            return;
        }
        if (PlaybackDownloader.getInstance().containsID(id)) {
            //点击间隔大于2秒，才提示已在下载队列中
            if (System.currentTimeMillis() - mPreClickTime > 2000) {
                downloadEvent.postValue("已在下载队列中");
            }
            mPreClickTime = System.currentTimeMillis();
            return;
        }
        PlaybackDownloader.getInstance().appendDownloadTask(fid, id, null, null, new PreDownLoad.OnappendDownloadListener() {
            @Override
            public void success() {
                PlaybackDownloader.getInstance().startDownload(id);
                downloadEvent.postValue("正在下载");
            }

            @Override
            public void fail(int code, String message) {
                // Only failure code 2 posts a message; every other code fails silently.
                if (code == 2) {
                    /*内存不足*/
                    downloadEvent.postValue("内存不足");
                }
            }
        });
    }

    /**
     * 分发下一个弹窗
     *
     * @param force 是否强制立即分发下一个弹窗
     */
    public void dispatchNextPopup(boolean force) {
        if (!force) {
            // duration is in seconds and is compared against elapsed milliseconds, so a duration
            // of 5 holds the slot for 5000 ms. With nothing current, the code falls through and
            // dispatches.
            if (dispatchedPopupItem != null && System.currentTimeMillis() - popupStartTime < dispatchedPopupItem.duration * 1000) {
                return;
            }
        }
        // Cleared before the queue is checked, so an expired item with nothing waiting leaves the
        // slot empty, and the next add is shown immediately.
        dispatchedPopupItem = null;
        //分发新的弹窗
        synchronized (waitPopupList) {
            if (!waitPopupList.isEmpty()) {
                dispatchedPopupItem = waitPopupList.remove(0);
                popupStartTime = System.currentTimeMillis();
                popupItemLiveData.postValue(dispatchedPopupItem);
            }
        }
    }

    public void dispatchOrWaitPopup(PopupItem popupItem) {
        synchronized (waitPopupList) {
            // An item that arrives while another is still within its duration stays queued until a
            // later call to dispatchNextPopup.
            waitPopupList.add(popupItem);
            //分发或等待
            dispatchNextPopup(false);
        }
    }

    /**
     * 初始化
     *
     * @param desktopVideoContainer 画中画父容器
     */
    public void init(
            Context context,
            ViewGroup containerView,
            ViewGroup documentView,
            ViewGroup desktopVideoContainer,
            String playbackId,
            TFMode tfRoomMode
    ) {
        // The SDK is initialised before the listeners are attached, so the callbacks bind to the
        // newly set-up instance.
        HtSdk.getInstance().init(context, containerView, documentView, playbackId, tfRoomMode);
        HtSdk.getInstance().setWhiteboardBackgroudColor(Color.TRANSPARENT);
        HtSdk.getInstance().setDesktopVideoContainer(desktopVideoContainer);
        HtSdk.getInstance().setPlaybackListener(this);
        HtSdk.getInstance().setUpdatePlayTimeListener(this);
        PlaybackDataManage.getInstance().setPlaybackPopupListener(this);
    }

    @Override
    public void initSuccess() {
        // a reload (refresh, another album item) starts the playback data afresh, without listeners
        PlaybackDataManage.getInstance().setPlaybackPopupListener(this);
        playBackInitEvent.postValue(new PlaybackInitStatus(PlaybackInitStatus.SUCCESS));
    }

    @Override
    public void onInitFail(String msg) {
        playBackInitEvent.postValue(new PlaybackInitStatus(PlaybackInitStatus.FAILED, msg));
    }

    //动态数据
    @Override
    public void onPopupData(PopupItem popupItem) {
        PlaybackInfo instance = PlaybackInfo.getInstance();
        // A popup is dropped unless every level of the life config exists and the playback popup
        // switch equals 1.
        if (instance == null || instance.getLifeConfig() == null || instance.getLifeConfig().global == null
                || instance.getLifeConfig().global.switchX == null
                || instance.getLifeConfig().global.switchX.popUp == null
                || instance.getLifeConfig().global.switchX.popUp.playback != 1) {
            return;
        }

        dispatchOrWaitPopup(popupItem);
    }

    @Override
    public void onUpdatePlayTime(int playtime) {
        updatePlayTimeLiveData.postValue(playtime);
    }

    /**
     * Does nothing until setSeekBarHelper has been called.
     */
    public void resetSeekBarProgress() {
        if (seekBarHelper != null) {
            seekBarHelper.resetSeekBarProgress();
        }
    }

    public void setPlaybackPlaySpeed(float speed) {
        HtSdk.getInstance().setPlaybackPlaySpeed(speed);
    }

    public void setSeekBarHelper(SeekBarHelper seekBarHelper) {
        this.seekBarHelper = seekBarHelper;
    }
}
