/*
 * Links MtFragment's interface to the SDK. Camera start, stop, show and hide arrive either as
 * MtEventListener callbacks or through OnVideoChangeListener, and each one toggles
 * fragment.videoView between VISIBLE and INVISIBLE. The "getOperators" call builds a JSONArray of
 * {name, key} lines and shows it in a NetworkChoiceFragment. For a playback the lines are its line
 * names; for a live room each line is a CDN's first operator key. The picked NetItem's key goes to
 * setPlaybackNetworkLine for a playback, or to setNetwork together with
 * NetworkChoiceFragment.selectItemPosition for a live room.
 */
package com.zalrerex.sdk.frame;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.MtEventListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * MtFragment's events of the class: the camera shows and hides the small video window, back
 * asks before leaving, and the main board's "getOperators" opens the line choice. The SDK tells
 * the camera through OnVideoChangeListener, which lands on the same events.
 */
class FragmentEventListener extends MtEventListener implements OnVideoChangeListener {
    final MtFragment fragment;

    FragmentEventListener(MtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void goback() {
        fragment.gobackAction();
    }

    @Override
    public void cameraStart(String nickname, String url) {
        cameraShow();
    }

    @Override
    public void cameraStop() {
        cameraHide();
    }

    @Override
    public void cameraShow() {
        if (fragment.videoView != null) {
            fragment.videoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cameraHide() {
        if (fragment.videoView != null) {
            // INVISIBLE rather than GONE keeps the window's space in the layout while it is
            // hidden.
            fragment.videoView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * "getOperators": the lines of the class (a live room's CDN lines, a playback's video lines)
     * in the line choice; the one picked is switched to.
     */
    @Override
    public void call(String functionName, JSONObject params) {
        if (!"getOperators".equals(functionName)) {
            return;
        }
        // Playback lines are plain strings, so each serves as both name and key; for example, line
        // "A" becomes {"name":"A","key":"A"}.
        if (HtSdk.getInstance().isPlayback()) {
            List<String> lines = HtSdk.getInstance().getPlaybackNetworkLines();
            JSONArray array = new JSONArray();
            // A null line list yields an empty array, and the choice is still shown.
            for (int i = 0; lines != null && i < lines.size(); i++) {
                array.put(line(lines.get(i), lines.get(i)));
            }
            showChoice(array);
            return;
        }
        HtSdk.getInstance().getNetworkList(new OnGetNetworkChoicesCallback() {
            @Override
            public void onGetChoicesSuccess(NetWorkEntity netWorkEntity) {
                JSONArray array = new JSONArray();
                // Only the first operator of each CDN is offered, and CDNs without operators are
                // left out of the list.
                for (CDNItem cdnItem : netWorkEntity.getCdnItems()) {
                    List<NetItem> operators = cdnItem.getOperators();
                    if (operators != null && !operators.isEmpty()) {
                        array.put(line(cdnItem.getSourceName(), operators.get(0).getKey()));
                    }
                }
                showChoice(array);
            }

            @Override
            public void onGetChoicesError(String error) {
            }
        });
    }

    /**
     * Builds one {name, key} entry; any JSONException is printed, and the entry is returned with
     * whatever was already put.
     */
    private static JSONObject line(String name, String key) {
        JSONObject line = new JSONObject();
        try {
            line.put("name", name);
            line.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return line;
    }

    private void showChoice(JSONArray lines) {
        FragmentActivity activity = fragment.getActivity();
        // With no activity, or one that is finishing, there is no usable fragment manager to show
        // the dialog in.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        NetworkChoiceFragment choice = new NetworkChoiceFragment(activity);
        choice.setData(lines);
        choice.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onSelect(NetItem netItem) {
                // isPlayback is checked again when an item is selected, not taken from the moment
                // the list was built.
                if (HtSdk.getInstance().isPlayback()) {
                    HtSdk.getInstance().setPlaybackNetworkLine(netItem.getKey());
                    return;
                }
                // The position is read from NetworkChoiceFragment's static selectItemPosition at
                // the moment of selection.
                HtSdk.getInstance().setNetwork(NetworkChoiceFragment.selectItemPosition, netItem, new OnSetNetworkCallback() {
                    @Override
                    public void onSwitchSuccess() {
                    }

                    @Override
                    public void onSwitchError(String error) {
                    }
                });
            }
        });
        choice.show(activity.getSupportFragmentManager(), "network_choice");
    }

    @Override
    public void onVideoStart(int videoMode) {
        // The video mode is not passed on, so a start in any mode shows the small window.
        cameraStart(null, null);
    }

    @Override
    public void onVideoStop(int videoMode) {
        cameraStop();
    }

    @Override
    public void onCameraShow() {
        cameraShow();
    }

    @Override
    public void onCameraHide() {
        cameraHide();
    }

    @Override
    public void onVideoModeChanging(int lastMode, int newMode) {
    }

    @Override
    public void onVideoModeChanged() {
    }
}
