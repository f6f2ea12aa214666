/*
 * Shows a responder view in a 200 dp square inside the layout's frame and passes its dismiss and
 * answer clicks to a listener. Each of the four public onResponder* methods records the new state
 * and its data in fields before it touches the view, so they can be called before the view exists.
 * When onCreateView builds the view, initData replays the recorded state onto it. Dismiss destroys
 * the view and then notifies the listener. Answer passes the view's current time as a string.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcFragmentResponderBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.view.ResponderView;
import com.zalrerex.widget.util.DensityUtil;

public class ResponderFragment extends Fragment {
    /**
     * State codes kept in status. The default of zero matches none of them, so initData replays
     * nothing until one of the onResponder* methods has run.
     */
    private static final int START = 1;
    private static final int RESULT = 2;
    private static final int END = 3;
    private static final int DESTROY = 4;//销毁

    private ResponderView responderView;
    private RtcFragmentResponderBinding binding;
    private OnResponderViewClickListener onResponderViewClickListener;

    //保存状态，重建布局时据此恢复
    private int status;

    private String mNickName;//抢答结果，重建布局时恢复
    private int mDuration;
    private boolean isMe;
    private long mTime;

    /**
     * Replays the state last recorded in status onto the new view. For example, if
     * onResponderStart(t) ran before onCreateView, the view is started here with that same t. It
     * then installs the click callbacks.
     */
    private void initData() {
        switch (status) {
            case START:
                onResponderStart(mTime);
                break;
            case RESULT:
                onResponder(isMe, mNickName, mDuration);
                break;
            case END:
                onResponderEnd();
                break;
            case DESTROY:
                onResponderDestroy();
                break;
        }
        // Dismiss destroys the view before it tells the listener. Answer reports only when both
        // the listener and the view exist.
        responderView.setOnClick(new ResponderView.ResOnClickListener() {
            @Override
            public void onDismiss() {
                if (responderView != null) {
                    responderView.destroy();
                }
                if (onResponderViewClickListener != null) {
                    onResponderViewClickListener.onResponderDismiss();
                }
            }

            @Override
            public void onResponder() {
                if (onResponderViewClickListener != null && responderView != null) {
                    // Concatenating with an empty string turns the view's time into its decimal
                    // text.
                    onResponderViewClickListener.onResponder(responderView.getTime() + "");
                }
            }
        });
    }

    private void initView() {
        // Uses getActivity() as the context, so this must run while the fragment is attached;
        // onCreateView is where it runs.
        responderView = new ResponderView(getActivity());
        // 200 dp converted to pixels and truncated to int, used for both width and height.
        int size = (int) DensityUtil.dip2px(getActivity(), 200);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);

        responderView.setLayoutParams(layoutParams);
        binding.flResponder.addView(responderView);
        // Called after the view is created and added, because initData needs responderView.
        initData();
    }

    public static ResponderFragment newInstance() {
        Bundle args = new Bundle();
        ResponderFragment fragment = new ResponderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment machinery.
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_fragment_responder, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the view when the fragment's view is torn down. status keeps its value, so a
        // later onCreateView replays it.
        if (responderView != null) {
            responderView.destroy();
        }
        super.onDestroyView();
    }

    /*** 抢答完成 */
    public void onResponder(boolean isMe, String nickName, int duration) {
        // The result is stored before the null check so that initData can show it on a view
        // created later.
        status = RESULT;
        this.isMe = isMe;
        mNickName = nickName;
        mDuration = duration;

        if (responderView == null) {
            return;
        }
        responderView.setResult(isMe, nickName, duration);
    }

    /**
     * 销毁界面，下次进入重新开始
     */
    public void onResponderDestroy() {
        // Recording DESTROY means a rebuilt view is destroyed again at once by initData, until a
        // new start is recorded.
        status = DESTROY;
        if (responderView == null) {
            return;
        }

        responderView.destroy();
    }

    /*** 抢答结束 */
    public void onResponderEnd() {
        status = END;
        if (responderView == null) {
            return;
        }

        responderView.end();
    }

    /*** 抢答开始 */
    public void onResponderStart(long time) {
        // The start time is kept so that a view created later starts with the same time.
        status = START;
        this.mTime = time;
        if (responderView == null) {
            return;
        }
        responderView.start(time);
    }

    public void setOnResponderViewClickListener(OnResponderViewClickListener onResponderViewClickListener) {
        this.onResponderViewClickListener = onResponderViewClickListener;
    }

    /**
     * Callbacks from the responder view: dismiss comes after the view is destroyed, and answer
     * carries the view's time as text.
     */
    public interface OnResponderViewClickListener {
        void onResponderDismiss();

        void onResponder(String time);
    }
}
