/*
 * Builds and drives a message input dialog for chat, questions and flowers, and passes what the
 * user sends on to an OnSendListener. The nested Build class collects context, mode, size and
 * listener, and create() constructs the manager, which makes the dialog at once. The manager
 * registers itself as the dialog's send listener and forwards each message, question or flower to
 * its own listener after a null check. The dialog is made lazily and reused, so setRtcMode,
 * setType and showDialog can each ensure it exists first.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.manager;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog.OTMMessageInputDialog;
import com.zalrerex.sdk.consts.TFMode;

public class OtmChatInputManager implements OTMMessageInputDialog.OnSendMessageListener {
    public static final int TYPE_CHAT = 1;//聊天
    public static final int TYPE_QUESIONT = 2;//提问
    private OTMMessageInputDialog msgDialog;
    private OnSendListener mOnSendListener;
    private int width;
    private int height;
    private int mode;
    private Context context;
    private boolean enable = true;
    /**
     * Set by setHeight: true only when the last call changed the stored height.
     */
    private boolean isChange;

    /**
     * Copies the builder's values, then builds the dialog right away, so the context must already
     * be set; create() sets it just before calling this.
     */
    private OtmChatInputManager(Build build) {
        this.context = build.context;
        this.mode = build.mode;
        this.width = build.width;
        this.height = build.height;
        this.mOnSendListener = build.onSendListener;
        createView();
    }


    public static class Build {
        private Context context;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mode;
        private OnSendListener onSendListener;

        public Build() {
        }

        public Build mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Build width(int val) {
            width = val;
            return this;
        }

        public Build height(int val) {
            height = val;
            return this;
        }

        public Build onSendListener(OnSendListener l) {
            onSendListener = l;
            return this;
        }


        public OtmChatInputManager create(Context context) {
            this.context = context;
            return new OtmChatInputManager(this);
        }

    }


    private void createView() {
        initMsgDialog();
    }

    private int getDimension(int res) {
        return (int) context.getResources().getDimension(res);
    }


    /**
     * 初始化MSG dialog
     */
    private void initMsgDialog() {
        // This guard lets setType, setRtcMode and showDialog call this method again while keeping
        // the same dialog.
        if (msgDialog == null) {
            msgDialog = new OTMMessageInputDialog(context);
            msgDialog.setOnSendMessageListener(this);
            // The builder's mode becomes the dialog type; it is 0 if mode() was never called,
            // which is neither TYPE_CHAT (1) nor TYPE_QUESIONT (2).
            msgDialog.setType(mode);
            msgDialog.setCancelable(true);
            // ADJUST_NOTHING keeps the dialog window from being resized or panned when the soft
            // keyboard opens.
            msgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

    }

    /**
     * Messages are dropped without error when no listener is set, for example after onDestroy.
     */
    private void sendMsg(String msg) {
        if (this.mOnSendListener == null) {
            return;
        }
        this.mOnSendListener.sendMessage(msg);
    }

    public interface OnSendListener {
        void sendMessage(String message);

        void sendQuestion(String question);

        void sendFlower();
    }

    /**
     * 隐藏弹窗键盘
     */
    public void disMissDialog() {
        if (null != msgDialog) {
            msgDialog.dismiss();
        }
    }

    /**
     * Only the listener is cleared; the dialog stays, and later send callbacks are dropped by the
     * null checks.
     */
    public void onDestroy() {
        mOnSendListener = null;
    }

    @Override
    public void onMsg(String msg) {

    }

    @Override
    public void onSendMsg(String msg) {
        // The message is forwarded first, then the dialog closes, even when no listener is set.
        sendMsg(msg);
        if (null != msgDialog) {
            msgDialog.dismiss();
        }
    }

    @Override
    public void onSendFlower() {
        if (null == this.mOnSendListener) {
            return;
        }
        this.mOnSendListener.sendFlower();
    }

    @Override
    public void onSendQuestion(String question) {
        if (null == this.mOnSendListener) {
            return;
        }
        this.mOnSendListener.sendQuestion(question);
    }

    /**
     * 重置消息编辑框的内容和发送按钮的状态
     */
    public void resetMsgTextAndSendBtn() {
        // The constructor always builds the dialog, so msgDialog is not null here.
        msgDialog.setMessageEdit("");
    }

    /**
     * 设置打赏的鲜花数量
     */
    public void setFlowerNum(int num) {
        msgDialog.setFlowerNum(num);
    }

    /**
     * Example: stored height 100, setHeight(100) leaves isChange false; setHeight(200) sets
     * isChange true and stores 200.
     */
    public void setHeight(int height) {
        if (this.height == height) {
            this.isChange = false;
            return;
        }
        this.isChange = true;
        this.height = height;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        mOnSendListener = onSendListener;
    }

    public void setRtcMode(TFMode mode) {
        initMsgDialog();
        msgDialog.setRtcMode(mode);
    }

    public void setType(int type) {
        initMsgDialog();
        msgDialog.setType(type);
    }

    public void showDialog(boolean isSoft) {
        initMsgDialog();
        // The keyboard choice is passed to the dialog before show() displays it.
        msgDialog.showSoft(isSoft);
        msgDialog.show();
    }

}
