/*
 * Shows and hides the interactive overlays of a live session (timer, responder, turntable and
 * lottery) as fragments. These are driven by callbacks that the SDK delivers to the four listeners
 * registered in the constructor. Timer, responder and turntable fragments share one fragment
 * container (id fl_inter_action). frameLayout is made visible as they open, and it is cleared and
 * hidden once the last of them closes. Lottery start and result fragments replace each other
 * inside lotteryFL. setFragmentManager must be called before events arrive: until then every
 * create step returns without doing anything, so timer, responder and turntable events change
 * nothing.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.manager;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.LotteryStartFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.LotteryStopFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.ResponderFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.TimerFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.TurnTableFragment;
import com.zalrerex.comon_ui.view.ViewDrag;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.module.LotteryResult;
import com.zalrerex.sdk.presenter.IInterAction;

public class ActionManager {
    /**
     * Null until setFragmentManager is called; every create step checks it before touching
     * fragments.
     */
    private FragmentManager fragmentManager;

    /**
     * Each of these three fields is non-null while its fragment is open; each close method reads
     * the other two to decide whether the shared container may be emptied and hidden.
     */
    private TurnTableFragment turnTableFragment;
    private TimerFragment timerFragment;
    private ResponderFragment responderFragment;
    /**
     * Holds the latest lottery fragment; each start or stop builds a fresh instance rather than
     * reusing this one.
     */
    private LotteryStartFragment lotteryStartFragment;
    private LotteryStopFragment lotteryStopFragment;

    private HtSdk htSdk;
    private FrameLayout frameLayout;
    private FrameLayout lotteryFL;
    /**
     * Optional hook told about each lottery result after the result fragment has been committed.
     */
    private OnLotteryStopListener onLotteryStopListener;

    /** 定时器监听 */
    private IInterAction.ITimerListener iTimerListener = new IInterAction.ITimerListener() {
        // Creates the timer if needed, then shows the container; it returns early when no
        // FragmentManager is set, because createTimer then leaves timerFragment null.
        @Override
        public void onStart(int defaultTime, int activeTime) {
            createTimer();
            if (timerFragment == null) {
                return;
            }
            frameLayout.setVisibility(View.VISIBLE);
            timerFragment.onTimerStart(defaultTime, activeTime);
        }

        // Unlike onStart, re-ready and end only forward to a timer that already exists and never
        // create one.
        @Override
        public void onReReady() {
            if (timerFragment == null) {
                return;
            }
            timerFragment.onTimerReReady();
        }

        // Makes the container visible before passing the active time on, so a paused timer is on
        // screen even if the container was hidden.
        @Override
        public void onPause(int activeTime) {
            if (timerFragment == null) {
                return;
            }
            frameLayout.setVisibility(View.VISIBLE);
            timerFragment.onTimerPause(activeTime);
        }

        @Override
        public void onEnd() {
            if (timerFragment == null) {
                return;
            }
            timerFragment.onTimerEnd();
        }

        @Override
        public void onClose() {
            closeTimer();
        }

        // Only creates the fragment; createTimer leaves frameLayout's visibility unchanged, so the
        // timer shows once onStart or onPause runs or another overlay has made the container
        // visible.
        @Override
        public void onApplicate() {
            createTimer();
        }
    };

    /** 抢答器监听 */
    private IInterAction.IResponderListener iResponderListener = new IInterAction.IResponderListener() {
        // Every responder event creates the fragment first, so a result or end arriving without a
        // prior start still finds a fragment to update.
        @Override
        public void onResponder(boolean isSuccess, String responder, int responderId) {
            createResponder();
            if (responderFragment != null) {
                responderFragment.onResponder(isSuccess, responder, responderId);
            }
        }

        @Override
        public void onEnd() {
            createResponder();
            if (responderFragment != null) {
                responderFragment.onResponderEnd();
            }
        }

        @Override
        public void onStart(long time) {
            createResponder();
            if (responderFragment != null) {
                responderFragment.onResponderStart(time);
            }
        }

        @Override
        public void onClose() {
            closeResponder();
        }

        @Override
        public void onApplicate() {
            createResponder();
        }
    };

    /** 转盘监听 */
    private IInterAction.IDialListener iDialListener = new IInterAction.IDialListener() {
        // Only index and isWeight reach the fragment; userId and duration are not forwarded.
        @Override
        public void onStart(int index, int userId, int duration, boolean isWeight) {
            createTurnTable();
            if (turnTableFragment != null) {
                turnTableFragment.onTurnTableStart(index, isWeight);
            }
        }

        @Override
        public void onClose() {
            closeTurnTable();
        }

        @Override
        public void onApplicate() {
            createTurnTable();
        }
    };

    /** 摇奖监听 */
    private HtLotteryListener lotteryListener = new HtLotteryListener() {
        @Override
        public void lotteryStart() {
            createLotteryStart();
        }

        // The result fragment is committed before the outside listener is told, and the listener
        // is called even when no FragmentManager is set.
        @Override
        public void lotteryStop(LotteryResult result) {
            createLotteryStop(result);
            if (onLotteryStopListener != null) {
                onLotteryStopListener.OnLotteryStop(result);
            }
        }
    };

    /**
     * If any argument is null the constructor returns at once: the fields stay null and no
     * listener is registered with the SDK, so no overlay can appear. Otherwise both containers are
     * made draggable.
     */
    public ActionManager(HtSdk htSdk, FrameLayout frameLayout, FrameLayout lotteryFL) {
        if (htSdk == null || frameLayout == null || lotteryFL == null) {
            return;
        }
        this.htSdk = htSdk;
        this.frameLayout = frameLayout;
        this.lotteryFL = lotteryFL;
        new ViewDrag(frameLayout);
        new ViewDrag(this.lotteryFL);
        // The four listeners are handed to the SDK here.
        htSdk.setTimerListener(iTimerListener);
        htSdk.setResponderListener(iResponderListener);
        htSdk.setDialListener(iDialListener);
        htSdk.setHtLotteryListener(lotteryListener);
    }

    /**
     * 设置片段管理者
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 关闭转盘片段
     */
    private void closeTurnTable() {
        if (turnTableFragment != null && fragmentManager != null) {
            fragmentManager.beginTransaction().remove(turnTableFragment).commit();
        }
        // The field is cleared even without a FragmentManager. The shared container is emptied
        // and hidden only once no overlay remains in it.
        turnTableFragment = null;
        if (timerFragment == null && responderFragment == null) {
            gone();
        }
    }

    /**
     * 关闭定时器片段
     */
    private void closeTimer() {
        if (timerFragment != null && fragmentManager != null) {
            fragmentManager.beginTransaction().remove(timerFragment).commit();
        }
        timerFragment = null;
        if (turnTableFragment == null && responderFragment == null) {
            gone();
        }
    }

    /**
     * 关闭抢答器片段
     */
    private void closeResponder() {
        if (responderFragment != null && fragmentManager != null) {
            // Unlike the other close methods, the responder fragment gets its destroy callback
            // before the remove transaction is committed.
            responderFragment.onResponderDestroy();
            fragmentManager.beginTransaction().remove(responderFragment).commit();
        }
        responderFragment = null;
        if (turnTableFragment == null && timerFragment == null) {
            gone();
        }
    }

    /**
     * 创建转盘片段
     */
    private void createTurnTable() {
        // Without a FragmentManager nothing happens and turnTableFragment stays null, so the
        // caller's null check skips the start call.
        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction ft;
        // The first call adds a new fragment to the fl_inter_action container; later calls re-show
        // the one already added.
        if (turnTableFragment == null) {
            turnTableFragment = TurnTableFragment.newInstance();

            ft = fragmentManager.beginTransaction().add(R.id.fl_inter_action, turnTableFragment);
        } else {
            ft = fragmentManager.beginTransaction().show(turnTableFragment);
        }
        ft.commit();
        frameLayout.setVisibility(View.VISIBLE);

        // The listener is set again on every call; a click reported by the fragment closes the
        // turntable through closeTurnTable, which may also hide the container.
        turnTableFragment.setOnTurnTableClickListener(new TurnTableFragment.OnTurnTableClickListener() {
            @Override
            public void onClick(View view) {
                closeTurnTable();
            }
        });
    }

    /**
     * 创建定时器片段
     */
    private void createTimer() {
        if (fragmentManager == null) {
            return;
        }
        // The fragment is added only once; a repeat call just sets the click listener again.
        if (timerFragment == null) {
            timerFragment = TimerFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_inter_action, timerFragment).commit();
        }
        timerFragment.setOnTimerClickListener(new TimerFragment.OnTimerClickListener() {
            @Override
            public void onClick(View view) {
                closeTimer();
            }
        });
    }

    /**
     * 创建抢答器片段
     */
    private void createResponder() {
        if (fragmentManager == null) {
            return;
        }
        if (responderFragment == null) {
            responderFragment = ResponderFragment.newInstance();
            fragmentManager.beginTransaction().add(R.id.fl_inter_action, responderFragment).commit();
        }
        frameLayout.setVisibility(View.VISIBLE);
        // A dismiss closes the responder; a responder tap sends the given name to the SDK with no
        // callback, and is ignored after release has cleared htSdk.
        responderFragment.setOnResponderViewClickListener(new ResponderFragment.OnResponderViewClickListener() {
            @Override
            public void onResponderDismiss() {
                closeResponder();
            }

            @Override
            public void onResponder(String responderName) {
                if (htSdk != null) {
                    htSdk.sendResponder(responderName, null);
                }
            }
        });
    }

    /**
     * 创建抽奖开始
     */
    private void createLotteryStart() {
        if (fragmentManager == null) {
            return;
        }
        // A fresh start fragment replaces whatever lotteryFL holds, including a previous result.
        lotteryStartFragment = LotteryStartFragment.newInstance();
        fragmentManager.beginTransaction().replace(lotteryFL.getId(), lotteryStartFragment).commit();
        lotteryFL.setVisibility(View.VISIBLE);
    }


    /**
     * 创建抽奖结束，往外暴露方法继续创建
     */
    public void createLotteryStop(LotteryResult result) {
        // Public so that outside code can show a result directly; lotteryStop also runs it before
        // notifying the outside listener.
        if (fragmentManager == null) {
            return;
        }
        lotteryStopFragment = LotteryStopFragment.newInstance(result);
        fragmentManager.beginTransaction().replace(lotteryFL.getId(), lotteryStopFragment).commit();
        lotteryFL.setVisibility(View.VISIBLE);
        // Closing only hides lotteryFL; the result fragment stays in it until the next replace or
        // reset.
        lotteryStopFragment.setOnLotteryStopClickListener(new LotteryStopFragment.OnLotteryStopClickListener() {
            @Override
            public void onClose() {
                lotteryFL.setVisibility(View.GONE);
            }
        });
    }

    public void setOnLotteryStop(OnLotteryStopListener onLotteryStopListener) {
        this.onLotteryStopListener = onLotteryStopListener;
    }

    /**
     * Implemented by outside code that wants each lottery result after the result fragment is
     * built.
     */
    public interface OnLotteryStopListener {
        public void OnLotteryStop(LotteryResult result);
    }

    /**
     * Restores centered wrap-content params first, then removes every child view and hides
     * frameLayout; once release has nulled frameLayout it does nothing.
     */
    private void gone() {
        setGravity();
        if (frameLayout == null) {
            return;
        }
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces any earlier size or gravity with fresh wrap-content params centered in the parent;
     * gone calls it each time the container empties.
     */
    public void setGravity() {
        if (frameLayout != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(params);
        }
    }

    /**
     * Clears both containers without touching the fragment fields, so a later create call reuses
     * the same fragment references.
     */
    public void reset() {
        gone();
        if (lotteryFL != null) {
            lotteryFL.removeAllViews();
            lotteryFL.setVisibility(View.GONE);
        }
    }

    /**
     * reset has to run first because gone and the lotteryFL clearing need the views still set;
     * after this, htSdk and frameLayout are null and gone has no effect.
     */
    public void release() {
        reset();
        htSdk = null;
        frameLayout = null;
        turnTableFragment = null;
        timerFragment = null;
        responderFragment = null;
        lotteryStartFragment = null;
        lotteryStopFragment = null;
    }
}
