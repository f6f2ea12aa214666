/*
 * Single-method callback through which each network check result is handed over as a PingBean.
 */
package com.zalrerex.cloudlive.newclassiclive.live.interfaces;

import com.zalrerex.cloudlive.newclassiclive.live.bean.PingBean;

/**
 * 网络检测结果：平均延时和丢包率
 */
public interface OnDelayAndPacketLossListener {
    void onDelayAndPacketLoss(PingBean pingBean);
}
