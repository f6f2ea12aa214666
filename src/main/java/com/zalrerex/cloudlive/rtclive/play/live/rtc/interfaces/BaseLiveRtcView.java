/*
 * Interface for a live RTC screen in which each method returns one of its widgets, such as the
 * title, the network-state indicator, the status layout, the danmaku overlay, the bars and the
 * containers, so other code can reach them without knowing the layout.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.interfaces;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrerex.widget.MultipleStatusLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public interface BaseLiveRtcView {

    TextView tvTitle();
    ImageView ivNetState();

    TextView tvTime();
    View ivTime();

    View ivRefresh();
    View ivChat();
    View ivDocumentDownload();
    View ivSetting();

    View tvChat();
    View ivDanmu();
    View ivVote();

    LinearLayout llBadNetState();
    MultipleStatusLayout mlStatusLayout();
    ViewGroup llContainer();

    DanmakuView dkvDanMuLayout();

    View bottomBar();
    View toolBar();
    View LiveModeContainerLayout();
}
