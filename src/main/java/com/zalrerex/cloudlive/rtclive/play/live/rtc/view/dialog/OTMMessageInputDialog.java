/*
 * Full-window input dialog for a live room that sends a typed line as either a chat message or a
 * question, and also sends flowers and preset phrases. Taps arrive in onClick, which switches the
 * area below the edit box between the soft keyboard, the emoticon panel and a list of common
 * phrases. Panel changes go through mhandler, often 100 ms after the keyboard is hidden. The host
 * registers an OnSendMessageListener to receive every text change and each send. Calling
 * showSoft(boolean) before show() decides whether the keyboard opens when the dialog appears.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.emoticon.Emoticon;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.comon_ui.input.ExpressionLayout;
import com.zalrerex.comon_ui.input.interfaces.OnExpressionListener;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.widget.recycleview.CommonItemDecoration;
import com.zalrerex.widget.recycleview.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OTMMessageInputDialog extends Dialog implements View.OnClickListener, OnExpressionListener, BaseDatabindingAdapter.OnItemClickListener<String> {
    /**
     * 聊天
     */
    public static final int TYPE_CHAT = 1;

    /**
     * 提问
     */
    public static final int TYPE_QUESIONT = 2;

    private EditText messageEdit;

    private ImageView mSendFlowerIV;
    /**
     * Flower count and send button area; shown only in LIVE_MIX mode, and setType also hides it
     * for questions.
     */
    private final View mFlowerNumRL;
    private TextView mFlowerNumTV;

    private TextView usefulExpressionTV;
    /**
     * Shown while the phrase list is open; tapping it closes the list and brings back the
     * keyboard.
     */
    private ImageView popInputIV;

    private ImageView mEmotionIV;
    private ExpressionLayout mEmotionLayout;

    private Button sendMessgeBtn;
    private final View parentView;

    private InputMethodManager imm;
    private OnSendMessageListener onSendMessageListener;
    private TFMode mode;
    /**
     * Set after the first show() so the window size is changed only once per dialog instance.
     */
    boolean isFirst;
    private int type = TYPE_CHAT; // 默认聊天输入框

    /**
     * Written by showSoft(boolean) and read by show() to decide whether to post SHOW_SOFTKEYBOARD.
     */
    private boolean isShowSoft; // 是否需要显示键盘

    private RecyclerView usefulExpressionRV;

    /**
     * Hint, emoticon button and phrase entry follow the type. The flower area needs both LIVE_MIX
     * and chat. setRtcMode ignores type, so calling it after setType(TYPE_QUESIONT) in LIVE_MIX
     * shows the flowers again.
     */
    public void setType(int type) {
        this.type = type;
        messageEdit.setHint(getContext().getResources()
                .getString(type == TYPE_CHAT ? R.string.pop_live_otm_chat_input_hint : R.string.chat_ask_question));
        mEmotionIV.setVisibility(type == TYPE_CHAT ? View.VISIBLE : View.GONE);
        usefulExpressionTV.setVisibility(type == TYPE_CHAT ? View.VISIBLE : View.GONE);
        mFlowerNumRL.setVisibility(mode == TFMode.LIVE_MIX && type == TYPE_CHAT ? View.VISIBLE : View.GONE);
    }

    public void setRtcMode(TFMode mode) {
        this.mode = mode;
        mFlowerNumRL.setVisibility(mode == TFMode.LIVE_MIX ? View.VISIBLE : View.GONE);
    }

    public OTMMessageInputDialog(Context context) {
        super(context, R.style.InputDialog);

        setContentView(R.layout.rtc_dialog_otm_input_text);
        // Used by showSoft() and hideSoft(); both return early if it is null.
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//获取系统键盘

        parentView = findViewById(R.id.parent_rl);
        messageEdit = findViewById(R.id.edtInput);
        messageEdit.setFocusableInTouchMode(true);
        sendMessgeBtn = findViewById(R.id.send_message_btn);
        mEmotionLayout = findViewById(R.id.layout_expression);
        mEmotionIV = findViewById(R.id.iv_emoticons);

        mFlowerNumRL = findViewById(R.id.rl_flower_parent);
        mSendFlowerIV = findViewById(R.id.iv_send_flower);
        mFlowerNumTV = findViewById(R.id.tv_flower_num);

        usefulExpressionRV = findViewById(R.id.rv_useful_expression);
        usefulExpressionTV = findViewById(R.id.tv_useful_expression);
        popInputIV = findViewById(R.id.iv_pop_input);

        // All views must be looked up before addListener, because it attaches listeners to them.
        addListener();
    }

    private void addListener() {
        findViewById(R.id.ll_button_edit).setOnClickListener(this);
        sendMessgeBtn.setOnClickListener(this);
        mEmotionIV.setOnClickListener(this);
        mSendFlowerIV.setOnClickListener(this);
        usefulExpressionTV.setOnClickListener(this);
        parentView.setOnClickListener(this);
        popInputIV.setOnClickListener(this);
        messageEdit.setOnClickListener(this);
        mEmotionLayout.setOnEmotionSelectedListener(this);

        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled while any text remains; sendMsg still rejects blank input.
                sendMessgeBtn.setEnabled(s.length() > 0);
            }

            // Runs on every edit, including setText from emoticon changes and the clearing in
            // sendMsg, so the listener also receives "" after each send.
            @Override
            public void afterTextChanged(Editable s) {
                if (onSendMessageListener != null) {
                    onSendMessageListener.onMsg(s.toString());
                }
            }
        });
    }

    private String getMessage() {
        if (null == messageEdit) {
            return "";
        }
        // Trimmed, so input of only spaces becomes "" and sendMsg rejects it.
        String msg = messageEdit.getText().toString().trim();

        return msg;
    }

    /**
     * 隐藏键盘
     */
    private void hideSoft() {
        if (null == imm || null == messageEdit) {
            return;
        }

        imm.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
    }

    private Adapter adapter;

    /**
     * Builds the phrase list lazily on first use. The null check also stops the item decoration
     * from being added twice. Phrases use a flow layout with 25 dp gaps and a 25 dp left margin.
     */
    private void initUsefulExpressionAdapter() {
        if (null != adapter) {
            return;
        }

        List<String> data = new ArrayList<>();
        data.add(getContext().getResources().getString(R.string.chat_common_words_can_see_my_video));
        data.add(getContext().getResources().getString(R.string.chat_common_words_can_hear_me));
        data.add(getContext().getResources().getString(R.string.chat_common_words_no_audio_video));
        data.add(getContext().getResources().getString(R.string.chat_common_words_setting_abnormal));

        adapter = new Adapter();
        adapter.setDataList(data);
        adapter.setOnItemClickListener(this);

        usefulExpressionRV.setLayoutManager(new FlowLayoutManager());

        int space = (int) DensityUtil.dip2px(getContext(), 25);
        usefulExpressionRV.addItemDecoration(new CommonItemDecoration(space, space).leftMargin(space));
        usefulExpressionRV.setAdapter(adapter);
    }

    /**
     * Returns to keyboard mode: the emoticon button is selected, meaning the next tap opens the
     * panel. Both panels are hidden and the phrase entry is shown again.
     */
    private void recoverDefault() {
        mEmotionIV.setSelected(true);
        emotionVisibility(View.GONE);
        usefulExpressionRV.setVisibility(View.GONE);
        usefulExpressionTV.setVisibility(View.VISIBLE);
        popInputIV.setVisibility(View.GONE);
    }

    /**
     * 发送消息
     */
    private void sendMsg() {
        String message = getMessage();
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(),
                    getContext().getResources().getString(R.string.chat_msg_not_empty), Toast.LENGTH_LONG).show();
            return;
        }

        if (null != onSendMessageListener) {
            if (type == TYPE_CHAT) {
                onSendMessageListener.onSendMsg(message);
            } else {
                onSendMessageListener.onSendQuestion(message);
            }
        }

        messageEdit.setText("");
    }

    /**
     * Zeroes the decor view padding and sets the window to MATCH_PARENT in both directions, so the
     * transparent parent_rl covers the screen and a tap outside the input bar dismisses the
     * dialog.
     */
    private void setWidthMatch() {
        if (isFirst) {
            return;
        }
        Window window = getWindow();
        final View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
        isFirst = true;
    }

    /**
     * 显示emotion
     *
     * @param show 是否显示表情面板
     */
    private void showEmotion(boolean show) {
        mEmotionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Focus must be requested before showSoftInput, or the keyboard may not open for the edit box.
     */
    private void showSoft() {

        if (null == imm || null == messageEdit) {
            return;
        }
        messageEdit.setFocusable(true);
        messageEdit.setFocusableInTouchMode(true);
        messageEdit.requestFocus();
        imm.showSoftInput(messageEdit, 0);

    }

    @Override
    public void OnExpressionRemove() {
        if (messageEdit == null)
            return;

        String content = messageEdit.getText().toString();
        if (TextUtils.isEmpty(content))
            return;

        int selectionStart = messageEdit.getSelectionStart();
        int deleteNum = EmoticonUtil.dealContent(getContext(), content, selectionStart);
        content = messageEdit.getText().delete(selectionStart - deleteNum, selectionStart).toString();
        messageEdit.setText(EmoticonUtil.getEmoticonString(getContext(), content, "mipmap"));
        messageEdit.setSelection(content.length());
    }

    @Override
    public void OnExpressionSelected(Emoticon emoticon) {
        if (emoticon == null)
            return;

        String content = messageEdit.getText().toString() + emoticon.character;
        messageEdit.setText(EmoticonUtil.getEmoticonString(getContext(), content, "mipmap"));
        messageEdit.setSelection(content.length());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        recoverDefault();
        hideSoft();
    }

    public void emotionVisibility(int visibility) {
        mEmotionLayout.setVisibility(visibility);
    }

    public void setMessageEdit(String message) {
        if (null == messageEdit) {
            return;
        }

        // The message is converted to emoticon images and the cursor is placed at the end.
        messageEdit.setText(EmoticonUtil.getEmoticonString(getContext(), message, "mipmap"));
        Editable etext = messageEdit.getText();
        Selection.setSelection(etext, etext.length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_message_btn) {
            sendMsg();
            return;
        } else if (id == R.id.parent_rl) {
            recoverDefault();
            hideSoft();
            super.dismiss();
            return;
        } else if (id == R.id.iv_emoticons) {
            // Selected means the keyboard mode is active. The keyboard is hidden first, and the
            // panel opens after 100 ms so it does not show while the keyboard is still on screen.
            if (mEmotionIV.isSelected()) {
                hideSoft();
                mhandler.sendEmptyMessageDelayed(SHOW_EMOTION, 100);
                return;
            } else {
                mhandler.sendEmptyMessage(HIDE_EMOTION_AND_USEFUL_EXPRESSION);
            }
        } else if (id == R.id.tv_useful_expression) {
            usefulExpressionTV.setVisibility(View.GONE);
            popInputIV.setVisibility(View.VISIBLE);
            hideSoft();
            mhandler.sendEmptyMessageDelayed(SHOW_USEFUL_EXPRESSION, 100);
            return;
        } else if (id == R.id.iv_pop_input) {
            usefulExpressionTV.setVisibility(View.VISIBLE);
            popInputIV.setVisibility(View.GONE);
            mhandler.sendEmptyMessage(HIDE_EMOTION_AND_USEFUL_EXPRESSION);
        } else if (id == R.id.edtInput) {
            recoverDefault();
        } else if (id == R.id.iv_send_flower) {
            if (null != onSendMessageListener) {
                // Only notifies the listener; the flower count is updated through setFlowerNum.
                onSendMessageListener.onSendFlower();
            }
            return;
        } else {
            return;
        }

        showSoft();
    }

    /**
     * 是否显示键盘
     *
     * @param showSoft 是否显示键盘
     */
    public void showSoft(boolean showSoft) {
        isShowSoft = showSoft;
        messageEdit.setFocusable(showSoft);
        mEmotionIV.setSelected(isShowSoft);
        showEmotion(!showSoft);
    }

    /**
     * 显示软键盘
     */
    private static final int SHOW_SOFTKEYBOARD = 1;
    private static final int SHOW_USEFUL_EXPRESSION = 2;
    /**
     * 打开表情面板
     */
    private static final int SHOW_EMOTION = 3;
    private static final int HIDE_EMOTION_AND_USEFUL_EXPRESSION = 4;

    /**
     * Built without a Looper argument, so it runs on the looper of the thread that constructs the
     * dialog. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_SOFTKEYBOARD:
                    showSoft();
                    break;
                case SHOW_USEFUL_EXPRESSION:
                    initUsefulExpressionAdapter();
                    mEmotionIV.setSelected(true);
                    emotionVisibility(View.GONE);
                    usefulExpressionRV.setVisibility(View.VISIBLE);
                    break;
                case SHOW_EMOTION:
                    usefulExpressionRV.setVisibility(View.GONE);
                    usefulExpressionTV.setVisibility(View.VISIBLE);
                    popInputIV.setVisibility(View.GONE);
                    mEmotionIV.setSelected(false);
                    emotionVisibility(View.VISIBLE);
                    break;
                // Used before the keyboard returns: it clears both panels and puts the emoticon
                // button back into keyboard mode.
                case HIDE_EMOTION_AND_USEFUL_EXPRESSION:
                    usefulExpressionRV.setVisibility(View.GONE);
                    mEmotionIV.setSelected(true);
                    emotionVisibility(View.GONE);
                    break;
            }
            return false;
        }
    });

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any delayed panel or keyboard messages so they do not act on the views after the
        // window is gone.
        mhandler.removeCallbacksAndMessages(null);
    }

    /**
     * onMsg reports every text change, onSendMsg and onSendQuestion report a send by type, and
     * onSendFlower reports a flower tap.
     */
    public interface OnSendMessageListener {
        void onMsg(String msg);

        void onSendMsg(String msg);

        void onSendFlower();

        void onSendQuestion(String msg);
    }

    /**
     * 事件监听
     *
     * @param listener 消息发送监听
     */
    public void setOnSendMessageListener(OnSendMessageListener listener) {
        this.onSendMessageListener = listener;
    }

    /**
     * 显示
     */
    @Override
    public void show() {
        // The keyboard is posted 50 ms after the window is shown so the edit box is attached when
        // focus is requested.
        super.show();
        setWidthMatch();
        if (isShowSoft) {
            mhandler.sendEmptyMessageDelayed(SHOW_SOFTKEYBOARD, 50);
        }
    }

    public void setFlowerNum(int flowerNum) {
        mFlowerNumTV.setText(String.valueOf(flowerNum));
    }

    @Override
    public void onItemClick(String data, int position) {
        if (data != null & onSendMessageListener != null) {
            onSendMessageListener.onSendMsg(data);
        }
    }

    /**
     * Binds each phrase string to the tips variable of the item layout.
     */
    public static class Adapter extends BaseDatabindingAdapter<String> {

        @Override
        protected int getLayoutId() {
            return R.layout.rtc_item_pop_useful_expressions;
        }

        @Override
        protected int getVariableId() {
            return BR.tips;
        }
    }
}
