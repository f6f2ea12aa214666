/*
 * Renders each danmaku through a data-bound item layout instead of plain text: the danmaku library
 * asks it to create holders from common_item_danmu and to bind them, and the DanmuItem stored in
 * the danmaku's tag supplies the avatar and the content. Holder views are inflated with the
 * application context, and releaseResource clears the tag so a released danmaku no longer
 * references its item.
 */
package com.zalrerex.comon_ui.danmuku;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonItemDanmuBinding;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;

public class DanmuViewStuffer extends ViewCacheStuffer<DanmuViewStuffer.MyViewHolder> {
    private Context mContext;

    public DanmuViewStuffer(Context context) {
        // Only the application context is kept, so the stuffer holds on to no activity.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onBindViewHolder(int type, MyViewHolder holder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig handlerThreadCache, TextPaint textPaint) {
        Object tag = danmaku.tag;
        // A danmaku with no tag, such as one already released, binds nothing and leaves the holder
        // showing whatever it had before.
        DanmuItem item = tag == null ? null : (DanmuItem) tag;
        if (item == null) {
            return;
        }
        // The avatar view is hidden for a null bitmap and shown otherwise, so a reused holder
        // never keeps a stale visibility.
        holder.mBinding.ivAvatar.setVisibility(item.getAvatar() == null ? View.GONE : View.VISIBLE);
        if (item.getAvatar() != null) {
            holder.mBinding.ivAvatar.setImageBitmap(item.getAvatar());
        }
        holder.mBinding.tvContent.setText(item.getContent());
    }

    @Override
    public MyViewHolder onCreateViewHolder(int type) {
        return new MyViewHolder((CommonItemDanmuBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.common_item_danmu, null, false));
    }

    @Override
    public void prepare(BaseDanmaku danmaku, boolean fromWorkerThread) {
        danmaku.isTimeOut();
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
        danmaku.setTag(null);
    }

    static class MyViewHolder extends ViewCacheStuffer.ViewHolder {
        CommonItemDanmuBinding mBinding;

        public MyViewHolder(CommonItemDanmuBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
