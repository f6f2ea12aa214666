/*
 * Data-binding adapter for an onClickCommand attribute. A click on the view runs the bound
 * command, optionally throttled so that only the first click in each one-second window counts.
 */
package com.zalrerex.cloudlive.rtclive.base.binding.viewadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.jakewharton.rxbinding.view.RxView;
import com.zalrerex.cloudlive.rtclive.base.binding.command.BindingCommand;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ViewAdapter {
    /**
     * 防重复点击间隔，秒
     */
    public static final int CLICK_INTERVAL = 1;

    /**
     * 点击执行命令；isThrottleFirst 为 true 时，间隔内的重复点击只执行第一次
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        // A null command makes clicks do nothing.
        Action1<Void> onClick = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        };
        // With requireAll false, a layout that omits isThrottleFirst passes false, which means no
        // throttling.
        if (isThrottleFirst) {
            // throttleFirst lets the first click through and drops any others within the next
            // second. RxView.clicks installs its own click listener on the view.
            RxView.clicks(view).throttleFirst(CLICK_INTERVAL, TimeUnit.SECONDS).subscribe(onClick);
        } else {
            RxView.clicks(view).subscribe(onClick);
        }
    }
}
