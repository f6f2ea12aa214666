/*
 * Right-aligned popup list of network lines, each labelled from a fixed set of nine strings, with
 * the selected row in the theme color. In RTC mode, showing it fills the list with one empty
 * CDNItem and clicks do nothing. Otherwise it asks HtSdk for the network choices and lists the
 * returned CDN items. Clicking a different row then asks HtSdk to switch to that position with the
 * item's first operator, toasts the outcome and dismisses the popup. lastPosition holds the
 * requested line and is rolled back when the switch fails.
 */
package com.zalrerex.cloudlive.rtclive.play.live.mix;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.pop.ListBasePop;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemCdnLineBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.widget.recycleview.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CDNLinePop extends ListBasePop {

    /**
     * Starts at 0, so tapping row 0 sends no request until another row has been requested.
     */
    private int lastPosition = 0;
    /**
     * Defaults to RTC mode; setType must run before showPopupWindow, which reads this flag to
     * choose the data source.
     */
    private boolean isRtc = true;
    public CDNLinePop(Context context) {
        super(context);
        setWidth(getDimension(150));
        setPopupGravity(Gravity.RIGHT);
        recyclerView.setBackgroundColor(parseColor("#1C1F23"));
        recyclerView.addItemDecoration(new CommonItemDecoration(0, getDimension(18)));
        recyclerView.setPadding(getDimension(37), getDimension(30), getDimension(37), 0);
        baseDatabindingAdapter = new LineAdapter();
        baseDatabindingAdapter.setOnItemClickListener(new BaseDatabindingAdapter.OnItemClickListener<CDNItem>() {
            @Override
            public void onItemClick(CDNItem bean, int position) {
                // Skips the request in RTC mode or when the tapped row is already the last
                // requested. Example: with lastPosition 0, tapping row 2 sets lastPosition to 2
                // before the SDK answers.
                if (lastPosition != position && !isRtc) {
                    // Updated as soon as the request is sent, and restored if the switch fails.
                    final int previousPosition = lastPosition;
                    lastPosition = position;
                    // The adapter position is passed as the line index, and the item's first
                    // operator is cast to NetItem as the chosen route.
                    HtSdk.getInstance().setNetwork(position, (NetItem) bean.getOperators().get(0), new OnSetNetworkCallback() {
                        @Override
                        public void onSwitchError(String msg) {
                            // Rolling back lets a later tap on the failed row send the request
                            // again.
                            lastPosition = previousPosition;
                            ToastUtil.show(getContext(), msg, 0);
                            dismiss();
                        }

                        @Override
                        public void onSwitchSuccess() {
                            ToastUtil.show(getContext(), getContext().getResources().getString(R.string.switch_net_success), 0);
                            dismiss();
                        }
                    });
                }
            }
        } );
        setAdapter(baseDatabindingAdapter);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_pop_exit_anim);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_pop_enter_anim);
    }

    /**
     * Only read by later clicks and by the next showPopupWindow; it does not reload a list already
     * shown.
     */
    public void setType(boolean isRtc){
        this.isRtc = isRtc;
    }

    private class LineAdapter extends BaseDatabindingAdapter<CDNItem> {

        /**
         * Labels exist for positions 0 to 8 only, so the shown list must hold at most nine items.
         * They are read from the pop-up's context when the adapter is created (the adapter's own
         * context is only set once it makes a row).
         */
        private final String[] line = {
                CDNLinePop.this.getContext().getResources().getString(R.string.line_one),
                CDNLinePop.this.getContext().getResources().getString(R.string.line_two),
                CDNLinePop.this.getContext().getResources().getString(R.string.line_three),
                CDNLinePop.this.getContext().getResources().getString(R.string.line_four),
                CDNLinePop.this.getContext().getResources().getString(R.string.line_five),
                CDNLinePop.this.getContext().getResources().getString(R.string.line_six),
                CDNLinePop.this.getContext().getResources().getString(R.string.line_seven),
                CDNLinePop.this.getContext().getResources().getString(R.string.line_eight),
                CDNLinePop.this.getContext().getResources().getString(R.string.line_nine)
        };

        @Override
        protected int getLayoutId() {
            return R.layout.rtc_item_cdn_line;
        }

        @Override
        protected int getVariableId() {
            return 0;
        }

        @Override
        public boolean isOpenSelectFunction() {
            // Turns on the base adapter's selection handling, whose selectPosition decides the row
            // color below.
            return true;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseDatabindingAdapter.ViewHolder<CDNItem> holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            RtcItemCdnLineBinding binding = (RtcItemCdnLineBinding) holder.getBinding();
            // Text is the shared line prefix followed by this position's label, e.g. position 2
            // gives the line string followed by line_three.
            binding.tvContent.setText(getContext().getResources().getString(R.string.line)+line[position]);
            // Only the row at selectPosition gets the theme color; every other row is white.
            binding.tvContent.setTextColor(position == selectPosition ? getContext().getResources().getColor(R.color.theme_color) : Color.WHITE);
        }
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // RTC mode skips the SDK and shows one placeholder item, so only the first line label
        // appears.
        if(isRtc){
            List<CDNItem> list = new ArrayList<>();
            list.add(new CDNItem());
            baseDatabindingAdapter.setDataList(list);
            return;
        }
        // The list keeps its previous data until the SDK reports success; on error only a toast is
        // shown.
        HtSdk.getInstance().getNetworkList(new OnGetNetworkChoicesCallback() {
            @Override
            public void onGetChoicesError(String msg) {
                ToastUtil.show(getContext(), msg);
            }

            @Override
            public void onGetChoicesSuccess(NetWorkEntity netWorkEntity) {
                // Null, missing or empty results leave the current list unchanged, without any
                // message.
                if(netWorkEntity == null || netWorkEntity.getCdnItems() == null || netWorkEntity.getCdnItems().size() == 0){
                    return;
                }
                // List order sets row positions, and each position is the line index sent to
                // setNetwork on click.
                baseDatabindingAdapter.setDataList(netWorkEntity.getCdnItems());
            }
        });
    }
}
