/*
 * Lists documents for download in a paging list. Each row shows the thumbnail, name, page count,
 * size and a colored extension tag. It then registers its holder with the download manager for
 * that item and draws the manager's current status through the holder's update methods. One layout
 * is inflated for every row, and a load-more module is supplied so the list can page in further
 * items.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.comon_ui.documentdownload.DocumentDownloadViewHolder;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.zalrerex.widget.round.RoundTextView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class RtcDocumentListAdapter extends BaseQuickAdapter<DocumentItem, DocumentDownloadViewHolder> implements LoadMoreModule {
    public RtcDocumentListAdapter() {
        super(R.layout.rtc_layout_document_list);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> BaseQuickAdapter) {
        return new BaseLoadMoreModule(BaseQuickAdapter);
    }

    @Override
    protected void convert(DocumentDownloadViewHolder holder, DocumentItem item) {
        ImageView iv_thumb = holder.getView(R.id.iv_thumb);
        RoundTextView tv_ext = holder.getView(R.id.tv_ext);
        com.bumptech.glide.Glide.with(getContext()).load(item.thumbnail).into(iv_thumb);
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_page, item.pages + "页");
        holder.setText(R.id.tv_size, item.size);
        tv_ext.setText(item.ext);

        // The checks run in order and use contains, so "pptx" gets the ppt color and any other
        // extension hides the tag. item.ext must be non-null, or contains throws.
        if (item.ext.contains("ppt")) {
            tv_ext.setVisibility(View.VISIBLE);
            tv_ext.getDelegate().setBackgroundColor(Color.parseColor("#EF4040"));
        } else if (item.ext.contains("doc")){
            tv_ext.setVisibility(View.VISIBLE);
            tv_ext.getDelegate().setBackgroundColor(Color.parseColor("#00B9FF"));
        }else if (item.ext.contains("pdf")){
            tv_ext.setVisibility(View.VISIBLE);
            tv_ext.getDelegate().setBackgroundColor(Color.parseColor("#FF7920"));
        } else {
            tv_ext.setVisibility(View.GONE);
        }

        //根据状态展示控件
        DocumentDownloadManager.getInstance().addObserver(item, holder);
        // addObserver hands the holder to the manager for this item, and the status is then read
        // once so the row is drawn in its present state.
        int status = DocumentDownloadManager.getInstance().getStatus(item);
        // Statuses -2 and 3 both render as downloading. Any other status is not downloaded.
        switch (status) {
            case -2:
            case 3:
                holder.updateDownloading(item, true);
                break;
            case 1:
                holder.updateDownloadPending(item);
                break;
            case -3:
                holder.updateDownloadCompleted();
                break;
            case -1:
                holder.updateDownloadError();
                break;
            default:
                // Not downloaded: the error state's button and place, with the layout's download
                // label.
                holder.updateDownloadError();
                // This runs after updateDownloadError, so the download label and grey color
                // replace what that call set on tv_status.
                holder.setText(R.id.tv_status, R.string.common_document_download);
                holder.setTextColor(R.id.tv_status, Color.parseColor("#727984"));
                break;
        }
    }
}
