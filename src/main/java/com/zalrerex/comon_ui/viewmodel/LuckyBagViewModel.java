/*
 * Bridges lucky-bag pushes from the live SDK to one-shot UI events and forwards the UI's lucky-bag
 * requests back to the SDK. init stores the SDK and registers this object as its listener, and the
 * push callbacks then update the shared current id and prize. Joining, filling in receive info and
 * fetching details all send the current id, while the winner list sends the last id, which only
 * liveInit or updateLastLuckBagId set. The four callback-based request methods return without ever
 * calling back while no SDK has been given through init.
 */
package com.zalrerex.comon_ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.LuckyBagListener;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.LuckyBagWinningInfo;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.presenter.ILiveSdk;

import io.reactivex.subjects.SingleSubject;

public class LuckyBagViewModel extends ViewModel implements LuckyBagListener {
    public SingleLiveEvent<LuckyBagInfo> luckyBagInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> luckyBagWinnerEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<LuckyBagWinningInfo> luckyBagWinnerChatEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> luckyBagCancelEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> lastLuckyBagEvent = new SingleLiveEvent<>();


    private ILiveSdk mLiveSdk;

    /**
     * Id of the current bag, set by a push or a winning notice and sent with join, receive-info
     * and details requests; it is 0 until one of those arrives.
     */
    public int luckyBagId;
    public String luckyBagPrize;
    /**
     * Id of the previous bag, written only by liveInit and updateLastLuckBagId and sent by
     * getLuckyBagWinnerList.
     */
    public int lastLuckyBagId;
    public String lastLuckyBagPrize;
    /**
     * Stays null until the first winning notice and is replaced by each later one.
     */
    private LuckyBagWinningInfo currentLuckyBagWinningInfo;

    public void init(ILiveSdk mLiveSdk) {
        this.mLiveSdk = mLiveSdk;
        mLiveSdk.setLuckyBagListener(this);
    }

    @Override
    public void onLuckyBagPush(LuckyBagInfo info) {
        // A null push emits nothing, and id and prize keep their earlier values.
        if (info == null) return;
        luckyBagInfoEvent.postValue(info);
        luckyBagId = info.getId();
        luckyBagPrize = info.getPrize();
    }

    /**
     * 中奖通知
     *
     * @param winningInfo 中奖信息
     * @param isFirstPush 是否为第一次推送
     */
    @Override
    public void onLuckyBagWinning(LuckyBagWinningInfo winningInfo, boolean isFirstPush) {
        luckyBagId = winningInfo.getId();
        luckyBagPrize = winningInfo.getPrize();
        currentLuckyBagWinningInfo = winningInfo;
        // Only the first-push flag travels on the event; observers read the full winning info
        // through getCurrentLuckyBagWinningInfo, which is why it is stored on the line above.
        luckyBagWinnerEvent.postValue(isFirstPush);
    }

    @Override
    public void onLuckyBagNotice(LuckyBagWinningInfo winningInfo) {
        luckyBagWinnerChatEvent.postValue(winningInfo);
    }

    @Override
    public void onLuckyBagCancel() {
        luckyBagCancelEvent.postValue(1);
    }

    public LuckyBagWinningInfo getCurrentLuckyBagWinningInfo() {
        return currentLuckyBagWinningInfo;
    }

    /**
     * 获取中奖消息列表
     */
    public void getLuckyBagWinnerList(Callback callback) {
        if (mLiveSdk != null) {
            // The winner list is asked for with lastLuckyBagId, so until it is set the request
            // carries 0.
            mLiveSdk.getLuckyBagWinnerList(lastLuckyBagId, new Callback<LuckyBagWinningInfo>() {
                @Override
                public void failed(String errMsg) {
                    callback.failed(errMsg);
                }

                @Override
                public void success(LuckyBagWinningInfo result) {
                    callback.success(result);
                }
            });
        }
    }


    public boolean isParticipated() {
        // Reads a static flag in MtConfig that this view model never writes, so its value depends
        // on whatever else sets it.
        return MtConfig.isParticipatedLuckyBag;
    }


    /**
     * 参与抽奖
     */
    public void participateLuckyBag(Callback callback) {
        if (mLiveSdk != null) {
            // Joins the bag named by luckyBagId at the moment of the call, so a push arriving
            // first changes which bag is joined.
            mLiveSdk.participateLuckyBag(luckyBagId, new Callback<String>() {
                @Override
                public void failed(String errMsg) {
                    callback.failed(errMsg);
                }

                @Override
                public void success(String result) {
                    callback.success(result);
                }
            });
        }

    }


    public void fillInLuckyBagReceiveInfo(String receiveInfo, Callback callback) {
        if (mLiveSdk != null) {
            // Sends the receive info against the current luckyBagId, not the last one.
            mLiveSdk.fillInLuckyBagReceiveInfo(luckyBagId, receiveInfo, new Callback<String>() {
                @Override
                public void failed(String errMsg) {
                    callback.failed(errMsg);
                }

                @Override
                public void success(String result) {
                    callback.success(result);
                }
            });
        }
    }


    public void liveInit() {
        // Requires init, since mLiveSdk is used without a null check. Each level of the room info
        // is checked before reading the lucky-bag part.
        RoomInfo roomInfo = mLiveSdk.getRoomInfo();
        if (roomInfo != null && roomInfo.getActivity() != null && roomInfo.getActivity().getLuckyBag() != null) {
            LuckyBagInfo luckyBagInfo = roomInfo.getActivity().getLuckyBag().getCurrentLuckyBag();
            LuckyBagInfo lastLuckyBag = roomInfo.getActivity().getLuckyBag().getLastLuckyBag();
            // A current bag is replayed through onLuckyBagPush only when its id is positive, so an
            // id of 0 produces no event and leaves the fields untouched.
            if (luckyBagInfo != null && luckyBagInfo.getId() > 0) {
                onLuckyBagPush(luckyBagInfo);
            }
            if (lastLuckyBag != null && lastLuckyBag.getId() > 0) {
                lastLuckyBagId = lastLuckyBag.getId();
                lastLuckyBagPrize = lastLuckyBag.getPrize();
                // The last bag's countdown, not its id, is what observers receive.
                lastLuckyBagEvent.setValue(lastLuckyBag.getCountdown());
            }

        }
    }

    public void updateLastLuckBagId() {
        // Moves the current bag into the last slot; for example after a push with id 7, this call
        // makes getLuckyBagWinnerList ask for 7.
        lastLuckyBagId = luckyBagId;
        lastLuckyBagPrize = luckyBagPrize;
    }

    public void getLuckyBagDetails(Callback<LuckyBagInfo> callback) {
        if (mLiveSdk != null) {
            mLiveSdk.getLuckyBagDetails(luckyBagId, new Callback<LuckyBagInfo>() {
                @Override
                public void failed(String errMsg) {
                    callback.failed(errMsg);

                }

                @Override
                public void success(LuckyBagInfo res) {
                    // A null result keeps the old prize but is still passed on to the caller.
                    if (res != null) {
                        luckyBagPrize = res.getPrize();
                    }
                    callback.success(res);

                }
            });
        }

    }

    /**
     * 发送聊天信息
     */
    public SingleSubject sendChatMessage(String message) {
        final SingleSubject subject = SingleSubject.create();
        // Requires init. A failure message is wrapped in a Throwable before it reaches the
        // returned SingleSubject.
        mLiveSdk.emit("chat:send", message, new Callback() {
            @Override
            public void success(Object object) {
                subject.onSuccess(object);
            }

            @Override
            public void failed(String errMsg) {
                subject.onError(new Throwable(errMsg));
            }
        });
        return subject;
    }
}
