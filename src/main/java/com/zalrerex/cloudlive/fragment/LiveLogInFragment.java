/*
 * newInstance stores the mode in the arguments, onCreateView wires the log-in button to read the
 * three fields, and logIn sends them through the host ChooseLogInActivity's presenter. An error
 * shows its message under the form. A success reaches enter, which picks the next screen from the
 * stored mode and from playback(); playback() answers false here, and a subclass can override it.
 */
package com.zalrerex.cloudlive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.activity.ChooseLogInActivity;
import com.zalrerex.cloudlive.activity.ModeOneActivity;
import com.zalrerex.cloudlive.activity.PlaybackModeOne;
import com.zalrerex.cloudlive.extra.activity.LoginJumpActivity;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;
import com.zalrerex.noncoresdk.bean.LoginBean;

/**
 * A login page of the mode choice (ChooseLogInActivity): room id, password and nickname. Mode
 * one enters the class in ModeOneActivity (a live) or PlaybackModeOne (a playback); mode two's
 * screen is not in this version, so its page enters the class as the app's login does.
 */
public class LiveLogInFragment extends Fragment {
    private static final String MODE = "mode";
    private TextView error;

    public static LiveLogInFragment newInstance(int mode) {
        return withMode(new LiveLogInFragment(), mode);
    }

    /**
     * Generic, so a subclass's factory gets its own type back while sharing this argument setup.
     */
    static <F extends LiveLogInFragment> F withMode(F fragment, int mode) {
        Bundle arguments = new Bundle();
        arguments.putInt(MODE, mode);
        fragment.setArguments(arguments);
        return fragment;
    }

    boolean playback() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mode_log_in, container, false);
        error = view.findViewById(R.id.tv_log_in_error);
        view.findViewById(R.id.btn_log_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logIn(text(view, R.id.et_room_id), text(view, R.id.et_password), text(view, R.id.et_nickname));
            }
        });
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    private void logIn(String id, String password, String nickname) {
        error.setText("");
        // The fragment must sit in a ChooseLogInActivity; any other host makes this cast throw.
        ChooseLogInActivity activity = (ChooseLogInActivity) getActivity();
        activity.getPresenter().logIn(activity, id, password, nickname, activity, new SimpleCallBack<LoginBean>() {
            @Override
            public void onError(ApiException e) {
                error.setText(e.getMessage());
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                enter(loginBean);
            }
        });
    }

    private void enter(LoginBean loginBean) {
        // The answer can arrive after the fragment has left its activity; then nothing is started.
        if (getActivity() == null) {
            return;
        }
        // Only 1 counts as mode one. Any other value, including 0 when the argument is absent,
        // goes to LoginJumpActivity.
        int mode = getArguments().getInt(MODE);
        Intent intent;
        if (mode == 1) {
            intent = new Intent(getActivity(), playback() ? PlaybackModeOne.class : ModeOneActivity.class);
            intent.putExtra("token", loginBean.getAccess_token());
            intent.putExtra("isPlayback", playback());
            intent.putExtra(MODE, mode);
        } else {
            intent = new Intent(getActivity(), LoginJumpActivity.class);
            // Only the bean goes along, so LoginJumpActivity uses its access token and passes a
            // null id to the playback screens.
            intent.putExtra("loginInfo", loginBean);
        }
        startActivity(intent);
    }
}
