/*
 * A centred 300dp popup that asks for a password and a nickname before entering a course or room.
 * onViewCreated binds the layout and prefills the nickname from shared preferences and any stored
 * password. Confirm passes the chosen id, the password and the nickname to PopCallback, and a
 * failed check comes back through setFail. setCourseBean must be called before confirm is pressed
 * while a callback is set, because the id is read from that bean. Each dismiss clears both inputs
 * and their tips.
 */
package com.zalrerex.cloudlive.extra.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.consts.LiveType;
import com.zalrerex.cloudlive.extra.consts.SharePreferencesConsts;
import com.zalrerex.cloudlive.util.DimensionUtils;
import com.zalrerex.utils.SharedPreferencesUtil;
import com.zalrerex.noncoresdk.bean.CourseListBean;

import razerdp.basepopup.BasePopupWindow;

public class PwdVerifyPop extends BasePopupWindow implements View.OnClickListener {

    private PopCallback popCallback;
    private EditText edtPwd;
    private TextView tvConcle;
    private TextView tvConfirm;
    private TextView tvPwdTips;
    private CourseListBean.CourseBean courseBean;
    private String password;
    private EditText edtNickName;
    private TextView tvNickNameTips;

    public PwdVerifyPop(Context context) {
        super(context);
        setContentView(R.layout.pop_course_pws_verify);
        setWidth(DimensionUtils.dip2px(getContext(), 300));
        setAdjustInputMethod(true);
        setPopupGravity(Gravity.CENTER);
    }

    private void bindEvent() {
        tvConfirm.setOnClickListener(this);
        tvConcle.setOnClickListener(this);
    }

    /**
     * Clears the text, the selected state set by setFail and the tips of both inputs. The nickname
     * is refilled from preferences only in onViewCreated, so it stays empty when the popup is
     * shown again later.
     */
    private void reset() {
        edtPwd.setText("");
        edtPwd.setSelected(false);
        tvPwdTips.setVisibility(View.GONE);
        edtNickName.setText("");
        edtNickName.setSelected(false);
        tvNickNameTips.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        reset();
        super.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        edtPwd = contentView.findViewById(R.id.edt_pwd);
        tvConcle = contentView.findViewById(R.id.tv_cancle);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvPwdTips = contentView.findViewById(R.id.tv_pwd_tips);
        edtNickName = contentView.findViewById(R.id.edt_nickname);
        tvNickNameTips = contentView.findViewById(R.id.tv_nickname_tips);

        String nickName = SharedPreferencesUtil.getString(
                getContext(),
                SharePreferencesConsts.SP_NAME,
                "new_login_nickname");
        if (!TextUtils.isEmpty(nickName)) {
            edtNickName.setText(nickName);
        }

        if (!TextUtils.isEmpty(password)) {
            edtPwd.setText(password);
        }
        setAutoShowInputMethod(edtPwd, true);//弹出时自动显示输入法

        bindEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                // An empty password only shows the tip and keeps the popup open. The nickname is
                // not checked, so an empty nickname is passed on as an empty string.
                if (TextUtils.isEmpty(edtPwd.getText())) {
                    if (tvPwdTips.getVisibility() != View.VISIBLE) {
                        tvPwdTips.setVisibility(View.VISIBLE);
                    }
                    tvPwdTips.setText(R.string.pasword_null_tips);
                    return;
                }
                // Without a callback, a valid confirm does nothing. The popup is not dismissed
                // here either; the caller closes it or calls setFail.
                if (popCallback != null) {
                    //判断是什么直播房间，按类型取对应的id
                    int id = courseBean.getType() == LiveType.COURSE ? courseBean.getCourseId()
                            : courseBean.getType() == LiveType.ROOM_LIVE ? courseBean.getRoomid() : courseBean.getId();
                    // A type-specific id of 0 falls back to getId(), so a COURSE with courseId 0
                    // sends getId().
                    if (id == 0) {
                        id = courseBean.getId();
                    }
                    // For example, a ROOM_LIVE bean with roomid 42 sends "42". Any type other than
                    // COURSE and ROOM_LIVE uses getId() directly.
                    int courseId = id;
                    popCallback.onCall(courseId + "", edtPwd.getText().toString(), edtNickName.getText().toString());
                }
                break;
        }
    }

    /**
     * This returns the base type, so any further chained calls can only use BasePopupWindow
     * methods.
     */
    public BasePopupWindow setPopCallback(PopCallback popCallback) {
        this.popCallback = popCallback;
        return this;
    }

    /**
     * 课程数据
     *
     * @param courseBean 课程
     */
    public void setCourseBean(CourseListBean.CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    /**
     * 显示验证失败提示
     *
     * @param tips 提示
     */
    public void setFail(String tips) {
        // This needs the views bound in onViewCreated. Marking edtPwd selected gives it the state
        // that reset later clears.
        tvPwdTips.setVisibility(View.VISIBLE);
        tvPwdTips.setText(tips);
        edtPwd.setSelected(true);
    }

    /**
     * 设置默认密码
     */
    public void setPassword(String password) {
        this.password = password;
        // Before onViewCreated runs, the stored value is picked up there; afterwards it is written
        // straight into the field. An empty value never clears text that is already present.
        if (edtPwd != null && !TextUtils.isEmpty(password)) {
            edtPwd.setText(password);
        }
    }

    public interface PopCallback {
        void onCall(String courseId, String psw, String nickName);
    }
}
