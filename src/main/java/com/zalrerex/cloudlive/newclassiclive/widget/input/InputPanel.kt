/*
 * Runs a horizontal, bottom-aligned input bar for a live room. The bar switches between the soft
 * keyboard, an expression panel and a more panel, and between chat and question modes. Taps,
 * button clicks and callbacks from KeyboardStatePopupWindow all go through handleAnimator, which
 * records the current panel type and decides whether the more button shows. Text typed into
 * etContent is turned into an emoticon spannable and reported with selectType. On send, selectType
 * decides whether sendMessage or sendQuestion delivers the text. Set the config and mute flags
 * before calling updateInputLayout, which reads them, and call release last to dismiss the
 * keyboard popup.
 */
package com.zalrerex.cloudlive.newclassiclive.widget.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrerex.cloudlive.newclassiclive.R
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicLayoutInputPanelBinding
import com.zalrerex.comon_ui.emoticon.EmoticonUtil
import com.zalrerex.comon_ui.util.ScreenSwitchUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 输入面板
 */

class InputPanel : LinearLayout {
    /**
     * Assigned in the constructor before init and setListeners run, since both read it.
     */
    private lateinit var viewBinding: NewClassicLayoutInputPanelBinding
    private var onAfterTextChangedListener: OnAfterTextChangedListener? = null
    private var chatQuestionStateChangeListener: OnChatQuestionStateChangeListener? = null
    private var sendMessageListener //发送消息的监听
            : OnSendMessageListener? = null
    private var keyboardStatePopupWindow //键盘状态显示器
            : KeyboardStatePopupWindow? = null
    /**
     * 当前是否激活输入面板（展开表情或更多面板时激活,恢复时回到未激活状态）
     */
    private var isActive = false
    /**
     * Changed only in onSoftKeyboardOpened and onSoftKeyboardClosed; showInput and the
     * chat/question toggle read it to decide on showing the keyboard and the more button.
     */
    private var isKeyboardOpened = false //软键盘状态
    private var panelType = PanelType.NONE // 输入面板当前的类型

    /**
     * Always assigned together with panelType. The toggle handlers compare against it to tell a
     * second tap (close and go back to the keyboard) from a first tap (open).
     */
    private var lastPanelType = PanelType.NONE
    var isChatMute //是否禁言
            = false
    var isAllChatMute //是否全员禁言
            = false
    /**
     * Set to false by setChatStatus while muted. The more button then stays visible even with text
     * in the field, and its second tap goes to NONE instead of reopening the keyboard.
     */
    private var isChat = true
    /**
     * Decides which listener method receives sent text from the keyboard, and is passed along with
     * every text change.
     */
    private var selectType //聊天0，提问1
            = 0
    /**
     * Remembered mode that updateInputLayout uses to restore selectType in its zero branch;
     * toggleChatQuestion keeps it equal to selectType.
     */
    private var chatQuestionBtnState //切换提问/聊天状态，0为聊天状态，1为问答状态
            = 0
    /**
     * This and questionConfigState are read only by updateInputLayout; their setters do not
     * refresh the UI.
     */
    private var chatConfigState = true //聊天开关状态 true 打开
    private var questionConfigState = true //提问开关状态 true 打开


    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the single child of this LinearLayout.
        viewBinding = NewClassicLayoutInputPanelBinding.inflate(LayoutInflater.from(context), this,false)
        addView(viewBinding.root)
        init()
        setListeners()
    }

    // 设置聊天是否开启
    fun setChatConfigState(chatConfigState: Boolean) {
        this.chatConfigState = chatConfigState
    }

    fun getChatConfigState(): Boolean {
        return chatConfigState
    }

    // 设置提问是否开启 开启就显示UI
    fun setQuestionConfigState(questionConfigState: Boolean) {
        this.questionConfigState = questionConfigState
    }

    fun getQuestionConfigState(): Boolean {
        return questionConfigState
    }

    fun getExpressionPanel(): ExpressionPanel {
        return viewBinding.expressionPanel
    }

    fun getMorePanel(): MorePanel {
        return viewBinding.morePanel
    }

    /**
     * 切换面板类型，并根据类型更新更多按钮的显示
     */
    private fun handleAnimator(panelType: PanelType) {
        // Repeated requests for the same type are ignored. For example, handleAnimator(NONE) while
        // already NONE leaves isActive and the more button untouched.
        if (lastPanelType == panelType) {
            return
        }
        isActive = true
        this.panelType = panelType
        lastPanelType = panelType
        // In the MORE or NONE state the more button hides only in chat mode with text present. For
        // example, with "hi" typed and not muted, going to NONE hides it, and with an empty field
        // it shows. The keyboard and expression states always hide it.
        if (panelType == PanelType.MORE || panelType == PanelType.NONE ) {
            if (!isChat) {
                viewBinding.btnMore.visibility = View.VISIBLE
            } else {
                if (viewBinding.etContent.text.toString().length > 0) viewBinding.btnMore.visibility =
                    View.GONE
                else viewBinding.btnMore.visibility = View.VISIBLE
            }
        }else{
            viewBinding.btnMore.visibility = View.GONE
        }
    }

    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        // With TYPE_NULL the field does not bring up the system keyboard on its own; the touch
        // listener below opens it through showInput 100 ms after the press.
        viewBinding.etContent.inputType = InputType.TYPE_NULL
        viewBinding.etContent.setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewBinding.etContent.postDelayed(
                    { showInput() },
                    100
                )
            }
            // Returning false lets the EditText still handle the touch itself, for example to
            // place the cursor.
            false
        })
        // Forwards keyboard open and close events to this panel. The popup is kept until release
        // dismisses it.
        keyboardStatePopupWindow = KeyboardStatePopupWindow(context, this).apply {
            setOnKeyboardStateListener(object : KeyboardStatePopupWindow.OnKeyboardStateListener {
                override fun onOpened(keyboardHeight: Int) {
                    this@InputPanel.onSoftKeyboardOpened()
                }

                override fun onClosed() {
                    this@InputPanel.onSoftKeyboardClosed()
                }

            })
        }
    }



    /**
     * 输入法面板弹出时，做一系列的处理
     */
    private fun onShowInputMethodPanel() {
        // Hides both panels so they do not take up the space the keyboard needs.
        if (viewBinding.expressionPanel is ViewGroup) {
            if (viewBinding.morePanel is ViewGroup) { //避免其它面板挡住输入法，先隐藏其它面板
                viewBinding.expressionPanel.setVisibility(GONE)
                viewBinding.morePanel.visibility = View.GONE
            }
        }
    }

    /**
     * Empty text is not delivered, and neither is text when no listener is set. The field is
     * cleared in every case.
     */
    private fun sendQuestion(content: String) {
        if (!TextUtils.isEmpty(content)) {
            if (sendMessageListener != null) {
                sendMessageListener!!.onSendQuestion(content)
            }
        }
        viewBinding.etContent.setText("")
    }

    /**
     * A full mute is checked first and takes priority over a personal mute. Both hide the input
     * row, show a status text and set isChat to false. With an empty field, btnMore keeps its
     * current visibility.
     */
    private fun setChatStatus() {
        if (isAllChatMute) {
            viewBinding.llChatContent.setVisibility(GONE)
            viewBinding.tvChatStatus.setVisibility(VISIBLE)
            viewBinding.btnExpression.visibility = View.GONE // 移除表情
            viewBinding.btnChat.visibility = View.GONE
            viewBinding.tvChatStatus.setText("全体禁言中")
            isChat = false
            if (viewBinding.etContent.text.toString().length > 0) {
                viewBinding.btnMore.visibility = View.VISIBLE
            }
        } else {
            viewBinding.llChatContent.setVisibility(VISIBLE)
            viewBinding.tvChatStatus.setVisibility(GONE)
            // The expression button is restored only in chat mode; in question mode it keeps
            // whatever visibility it had.
            if (selectType == 0) {
                viewBinding.btnExpression.setVisibility(VISIBLE)
            }
            viewBinding.btnChat.visibility = View.VISIBLE //显示切换聊天/提问按钮
            isChat = true
            if (viewBinding.etContent.text.toString().length > 0) {
                viewBinding.btnMore.visibility = View.GONE
            }
            if (isChatMute) {
                viewBinding.llChatContent.visibility = View.GONE
                viewBinding.tvChatStatus.visibility = View.VISIBLE
                viewBinding.btnExpression.visibility = View.GONE
                viewBinding.btnChat.visibility = View.GONE
                viewBinding.tvChatStatus.text = "禁言中"
                isChat = false
                if (viewBinding.etContent.text.toString().length > 0) {
                    viewBinding.btnMore.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setListeners() {
        /**
         * 表情按钮
         */
        viewBinding.btnExpression.setOnClickListener(OnClickListener { v: View? -> toggleEmoji() })

        /**
         * 更多面板按钮
         */
        viewBinding.btnMore.setOnClickListener(OnClickListener { v: View? ->
            viewBinding.etContent.setVisibility(VISIBLE)
            // With MORE already current this is a second tap. A chat user goes back to the
            // keyboard; a muted user goes back to NONE.
            if (lastPanelType == PanelType.MORE) { //若当前已经显示更多面板，则弹出输入法并隐藏更多面板
                if (isChat) {
                    InputUtil.requestFocus(viewBinding.etContent)
                    InputUtil.showSoftInput(context, viewBinding.etContent)
                    handleAnimator(PanelType.INPUT_MOTHOD)
                    viewBinding.etContent.resetInputType()
                } else {
                    handleAnimator(PanelType.NONE)
                }
            } else {
                InputUtil.loseFocus(viewBinding.etContent)
                InputUtil.hideSoftInput(context, viewBinding.etContent)
                handleAnimator(PanelType.MORE)
            }
            // Reached on both taps: the first shows the more panel after 100 ms, the second calls
            // its reset.
            showOrHideMorePanel()
        })

        /**
         * 聊天/提问切换按钮
         */
        viewBinding.btnChat.setOnClickListener(OnClickListener { v: View? -> toggleChatQuestion() })

        //发送事件监听
        viewBinding.etContent.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Trimmed text goes to the message or question path depending on selectType.
                // onSoftKeyboardClosed then restores TYPE_NULL and drops the keyboard state to
                // NONE.
                if (selectType == 0) {
                    sendMessage(viewBinding.etContent.getText().toString().trim())
                } else {
                    sendQuestion(viewBinding.etContent.getText().toString().trim())
                }
                onSoftKeyboardClosed()
                //当处于横屏模式下的时候，去掉输入框
                if (!ScreenSwitchUtils.getInstance(context).isPortrait()) {
                    this@InputPanel.setVisibility(GONE)
                }
                // Returning true consumes the send action so the IME does not process it again.
                return@OnEditorActionListener true
            }
            false
        })

        /**
         * 聊天内容输入文本变化
         */
        viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Runs on every edit, including the setText calls made when an expression is
                // inserted or after sending.
                val editSpannable = EmoticonUtil.getEmotionContent(context, viewBinding.etContent,editable.toString())
                if (onAfterTextChangedListener != null) onAfterTextChangedListener!!.onAfterTextChanged(
                    editSpannable,
                    selectType
                )
            }
        })


        /**
         * 表情选择面板
         */
        getExpressionPanel().setOnSelectExpressionListener(object : ExpressionPanel.OnSelectExpressionListener {
            override fun onSelectExpression(code: String?) {
                if (code == null) return  //传递空回来，不处理
                // Inserts the code at the cursor. For example, text "ab" with the cursor at 1 and
                // code "[x]" gives "a[x]b", and the cursor moves to 1 + 3 = 4, just after the
                // inserted code.
                val index = viewBinding.etContent.getSelectionStart()
                val editStr = viewBinding.etContent.getText().toString()
                val str = StringBuilder(editStr)
                str.insert(index, code)
                val expressionContent: SpannableString = EmoticonUtil.getEmotionContent(context,viewBinding.etContent,str.toString())
                // setText replaces the whole content, so the cursor has to be placed again
                // afterwards.
                viewBinding.etContent.setText(expressionContent)
                val select = index + code.length
                viewBinding.etContent.setSelection(select) //定位光标
            }

            override fun onDeleteExpression() {
                // Sends a key-down DEL event so the EditText deletes one character behind the
                // cursor, as the keyboard would.
                viewBinding.etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }

            // Sending from the expression panel always goes through sendMessage, whatever
            // selectType is, and then collapses everything with reset.
            override fun onSendMessage() {
                sendMessage(viewBinding.etContent.getText().toString().trim())
                reset()
                //当处于横屏模式下的时候，去掉输入框
                if (!ScreenSwitchUtils.getInstance(context).isPortrait()) {
                    this@InputPanel.setVisibility(GONE)
                }
            }
        })
    }

    /**
     * 显示或收起表情面板
     */
    private fun showOrHideExpressionPanel() {
        // A panel that is GONE or INVISIBLE is shown 100 ms later, after the caller's keyboard
        // hide request; a visible panel gets its reset called instead.
        if (getExpressionPanel().getVisibility() != VISIBLE) {
            getExpressionPanel().postDelayed(
                { getExpressionPanel().setVisibility(VISIBLE) },
                100
            )
        } else if (getExpressionPanel().getVisibility() != GONE) {
            getExpressionPanel().reset()
        }
    }

    /**
     * 显示或收起更多面板
     */
    private fun showOrHideMorePanel() {
        // Same visibility rule as the expression panel.
        if (getMorePanel().getVisibility() != VISIBLE) {
            getMorePanel().postDelayed(
                { getMorePanel().setVisibility(VISIBLE) },
                100
            )
        } else if (getMorePanel().getVisibility() != GONE) {
            getMorePanel().reset()
        }
    }

    /**
     * 软键盘关闭回调
     */
    fun onSoftKeyboardClosed() {
        // Restoring TYPE_NULL makes the next tap go through the touch listener again. The panel
        // drops to NONE only when the keyboard was the current panel, so closing the keyboard to
        // open the expression or more panel keeps that panel.
        isKeyboardOpened = false
        viewBinding.etContent.setInputType(InputType.TYPE_NULL)
        if (lastPanelType == PanelType.INPUT_MOTHOD) {
            InputUtil.loseFocus(viewBinding.etContent)
            InputUtil.hideSoftInput(context, viewBinding.etContent)
            handleAnimator(PanelType.NONE)
        }
    }

    /**
     * 软键盘打开回调
     */
    fun onSoftKeyboardOpened() {
        // The more button stays hidden while the keyboard is up, until handleAnimator or the mode
        // toggle shows it again.
        isKeyboardOpened = true
        viewBinding.etContent.resetInputType()
        viewBinding.btnMore.visibility = View.GONE
    }

    /**
     * 打开输入法
     */
    fun showInput() {
        // Skipped while the keyboard is already open, so repeated taps do not repeat the focus and
        // show requests.
        if (!isKeyboardOpened) {
            InputUtil.requestFocus(viewBinding.etContent)
            InputUtil.showSoftInput(context, viewBinding.etContent)
            handleAnimator(PanelType.INPUT_MOTHOD)
            onShowInputMethodPanel()
            viewBinding.etContent.resetInputType()
            viewBinding.btnExpression.setImageResource(R.mipmap.new_classic_icon_emoji)
        }
    }

    /**
     * 收起键盘和面板，恢复到未激活状态
     */
    fun reset() {
        // The focus and keyboard are released and both panels reset at once; the panel type goes
        // to NONE only 100 ms later, on the main thread.
        if (!isActive) {
            return
        }
        InputUtil.loseFocus(viewBinding.etContent)
        InputUtil.hideSoftInput(context, viewBinding.etContent)
        GlobalScope.launch (Dispatchers.Main) {
            delay(100)
            handleAnimator(PanelType.NONE)
        }
        isActive = false
        viewBinding.btnExpression.setImageResource(R.mipmap.new_classic_icon_emoji)
        getExpressionPanel().reset()
        getMorePanel().reset()
    }

    /**
     * 销毁
     */
    fun release() {
        // Resets while the popup still exists, then dismisses it and clears the reference so it is
        // dismissed only once.
        reset()
        if (keyboardStatePopupWindow != null) {
            keyboardStatePopupWindow!!.dismiss()
            keyboardStatePopupWindow = null
        }
    }

    /**
     * 发送信息事件
     */
    fun sendMessage(msg: String) {
        // Same rule as sendQuestion: empty text or a missing listener means nothing is delivered,
        // but the field is always cleared.
        if (!TextUtils.isEmpty(msg)) {
            if (sendMessageListener != null) {
                sendMessageListener!!.onSendMessage(msg)
            }
        }
        viewBinding.etContent.setText("")
    }

    /**
     * 根据横竖屏更新输入栏布局
     */
    fun updateInputLayout(isLandscape: Int) {
        // A value of 0 builds the layout that can chat, restoring the mode from
        // chatQuestionBtnState. Any other value forces question mode with only the input row
        // shown, and leaves everything unchanged when questions are turned off.
        if (isLandscape == 0) {
            if (chatConfigState) {
                viewBinding.flChat.visibility = View.VISIBLE
                viewBinding.btnMore.visibility = View.VISIBLE
                if (chatQuestionBtnState == 0) {
                    selectType = 0
                    viewBinding.btnExpression.visibility = View.VISIBLE
                    viewBinding.btnChat.setImageResource(R.mipmap.new_classic_icon_question)
                    viewBinding.ivChatLabel.setImageResource(R.mipmap.new_classic_icon_chat_label)
                    viewBinding.etContent.hint="说点什么吧...."
                } else {
                    selectType = 1
                    viewBinding.btnExpression.visibility = View.GONE
                    viewBinding.btnChat.setImageResource(R.mipmap.new_classic_icon_chat)
                    viewBinding.ivChatLabel.setImageResource(R.mipmap.new_classic_icon_question_label)
                    viewBinding.etContent.hint="说说你的问题...."
                }
                // Runs after the mode is set so the mute states override the row and buttons. The
                // toggle button is then decided again: it hides if questions are off or either
                // mute is set.
                setChatStatus()
                if (questionConfigState && !isAllChatMute && !isChatMute) { //开启提问且未被禁言时才显示
                    viewBinding.btnChat.visibility = View.VISIBLE
                } else {
                    viewBinding.btnChat.visibility = View.GONE
                }
            } else {
                // With chat turned off, only the more button is left.
                viewBinding.flChat.visibility = View.GONE
                viewBinding.btnExpression.visibility = View.GONE
                viewBinding.btnChat.visibility = View.GONE
                viewBinding.btnMore.visibility = View.VISIBLE
            }
        } else {
            if (questionConfigState) {
                viewBinding.flChat.visibility = View.VISIBLE
                viewBinding.btnExpression.visibility = View.GONE
                viewBinding.btnChat.visibility = View.GONE
                viewBinding.btnMore.visibility = View.GONE
                viewBinding.btnChat.setImageResource(R.mipmap.new_classic_icon_chat)
                viewBinding.ivChatLabel.setImageResource(R.mipmap.new_classic_icon_question_label)
                viewBinding.etContent.hint="说说你的问题...."
                viewBinding.llChatContent.visibility = View.VISIBLE
                viewBinding.tvChatStatus.visibility = View.GONE
                selectType = 1
            }
        }
    }

    /**
     * 切换聊天与提问
     */
    fun toggleChatQuestion() {
        // The listener receives the mode from before the switch, so it gets 0 when switching from
        // chat to question.
        if (chatQuestionStateChangeListener != null) {
            chatQuestionStateChangeListener!!.onCharQuestionStateChange(selectType)
        }
        if (selectType == 0) {
            // When leaving chat mode with the expression panel not GONE, the panel is reset and
            // the keyboard is brought up in its place.
            if (viewBinding.expressionPanel.visibility != View.GONE) { //如果切换到问答时表情面板显示则隐藏表情面板显示键盘
                viewBinding.expressionPanel.reset()
                InputUtil.requestFocus(viewBinding.etContent)
                InputUtil.showSoftInput(context, viewBinding.etContent)
                handleAnimator(PanelType.INPUT_MOTHOD)
                viewBinding.etContent.resetInputType()
            }
            viewBinding.btnExpression.visibility = View.GONE
            // The more button is shown only while the keyboard is closed, which matches
            // onSoftKeyboardOpened hiding it.
            if (!isKeyboardOpened) {
                viewBinding.btnMore.visibility = View.VISIBLE
            }
            viewBinding.btnChat.setImageResource(R.mipmap.new_classic_icon_chat)
            viewBinding.ivChatLabel.setImageResource(R.mipmap.new_classic_icon_question_label)
            viewBinding.etContent.hint="说说你的问题...."
            selectType = 1
            chatQuestionBtnState = selectType
        } else {
            viewBinding.btnExpression.visibility = View.VISIBLE
            if (!isKeyboardOpened) {
                viewBinding.btnMore.visibility = View.VISIBLE
            }
            viewBinding.btnChat.setImageResource(R.mipmap.new_classic_icon_question)
            viewBinding.ivChatLabel.setImageResource(R.mipmap.new_classic_icon_chat_label)
            viewBinding.etContent.hint="说点什么吧...."
            chatQuestionBtnState = 0
            selectType = 0
        }
    }

    /**
     * 点击表情按钮
     */
    fun toggleEmoji() {
        viewBinding.etContent.setVisibility(VISIBLE)
        // A second tap goes back to the keyboard and closes the panel. A first tap hides the
        // keyboard and opens the panel. The more panel is hidden either way, and the button icon
        // switches between emoji and keyboard.
        if (lastPanelType == PanelType.EXPRESSION) { //若当前已经显示表情面板，则弹出输入法并隐藏表情面板
            InputUtil.requestFocus(viewBinding.etContent)
            InputUtil.showSoftInput(context, viewBinding.etContent)
            handleAnimator(PanelType.INPUT_MOTHOD)
            viewBinding.etContent.resetInputType()
            showOrHideExpressionPanel()
            if (getMorePanel().getVisibility() == VISIBLE) {
                getMorePanel().setVisibility(GONE)
            }
            viewBinding.btnExpression.setImageResource(R.mipmap.new_classic_icon_emoji)
        } else {
            InputUtil.loseFocus(viewBinding.etContent)
            InputUtil.hideSoftInput(context, viewBinding.etContent)
            handleAnimator(PanelType.EXPRESSION)
            showOrHideExpressionPanel()
            if (getMorePanel().getVisibility() == VISIBLE) {
                getMorePanel().setVisibility(GONE)
            }
            viewBinding.btnExpression.setImageResource(R.mipmap.new_classic_icon_key_board)
        }
    }

    /**
     * Only one listener is kept; setting another replaces it. The other two setters work the same
     * way.
     */
    fun setOnSendMessageListener(
        sendMessageListener: OnSendMessageListener,
    ) {
        this.sendMessageListener = sendMessageListener
    }

    fun setOnChatQuestionStateChangeListener(chatQuestionStateChangeListener: OnChatQuestionStateChangeListener) {
        this.chatQuestionStateChangeListener = chatQuestionStateChangeListener
    }

    fun setOnAfterTextChangedListener(onAfterTextChangedListener: OnAfterTextChangedListener) {
        this.onAfterTextChangedListener = onAfterTextChangedListener
    }

    interface OnChatQuestionStateChangeListener {
        /**
         * currentState is the selectType from before the toggle.
         */
        fun onCharQuestionStateChange(currentState: Int)
    }

    interface OnAfterTextChangedListener {
        /**
         * input has already been passed through EmoticonUtil.
         */
        fun onAfterTextChanged(input: SpannableString, selectType: Int)
    }

    interface OnSendMessageListener {
        fun onSendMessage(msg: String)

        /**
         * 发送提问
         */
        fun onSendQuestion(msg: String)
    }

    /**
     * Changes only the field. Icons, hint and chatQuestionBtnState stay as they are, and
     * updateInputLayout's zero branch overwrites the field from chatQuestionBtnState.
     */
    fun setSelectType(selectType: Int) {
        this.selectType = selectType
    }
}
