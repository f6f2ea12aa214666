/*
 * Lists documents through BaseQuickAdapter with load-more support. Each bind loads the thumbnail,
 * fills name, page count and size, and colours the extension badge by file type. It then registers
 * the holder with the download manager and draws the item's current download state on it.
 */
package com.zalrerex.comon_ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.documentdownload.DocumentDownloadViewHolder;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.zalrerex.widget.round.RoundTextView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class DocumentListAdapter extends BaseQuickAdapter<DocumentItem, DocumentDownloadViewHolder> implements LoadMoreModule {
    public DocumentListAdapter() {
        super(R.layout.common_adapter_document_list_layout);
    }

    @Override
    protected void convert(DocumentDownloadViewHolder holder, DocumentItem item) {
        ImageView ivThumb = holder.getView(R.id.iv_thumb);
        RoundTextView tvExt = holder.getView(R.id.tv_ext);
        // Each bind loads into the reused ImageView, and Glide replaces any earlier request for
        // that view.
        Glide.with(getContext()).load(item.thumbnail).into(ivThumb);

        holder.setText(R.id.tv_name, item.name);
        // The page count gets a unit suffix, so 12 shows as "12页".
        holder.setText(R.id.tv_page, item.pages  + "页");
        holder.setText(R.id.tv_size, item.size);

        tvExt.setText(item.ext);
        // Checks run in order with contains, so the first match wins: "pptx" takes this branch and
        // "docx" the next. item.ext must be non-null here.
        if (item.ext.contains("ppt")) {
            tvExt.setVisibility(View.VISIBLE);
            tvExt.getDelegate().setBackgroundColor(Color.parseColor("#EF4040"));
        } else if (item.ext.contains("doc")) {
            tvExt.setVisibility(View.VISIBLE);
            tvExt.getDelegate().setBackgroundColor(Color.parseColor("#00B9FF"));
        } else if (item.ext.contains("pdf")) {
            tvExt.setVisibility(View.VISIBLE);
            tvExt.getDelegate().setBackgroundColor(Color.parseColor("#FF7920"));
        } else {
            // GONE also frees the badge's space; every branch sets visibility, so a reused row
            // never keeps the last item's badge state.
            tvExt.setVisibility(View.GONE);
        }

        // Registration comes before the status read, so the holder is tied to this item when the
        // switch draws its state.
        DocumentDownloadManager.getInstance().addObserver(item, holder);
        int status = DocumentDownloadManager.getInstance().getStatus(item);

        // Statuses -2 and 3 share the downloading view. Any other status is not downloaded.
        switch (status) {
            case -3:
                holder.updateDownloadCompleted();
                break;
            case -1:
                holder.updateDownloadError();
                break;
            case -2:
            case 3:
                holder.updateDownloading(item, true);
                break;
            case 1:
                holder.updateDownloadPending(item);
                break;
            default:
                // Not downloaded: the error state's button and place, with the layout's download
                // label.
                holder.updateDownloadError();
                // These calls come after updateDownloadError so they replace what it set on
                // tv_status.
                holder.setText(R.id.tv_status, R.string.common_document_download);
                holder.setTextColor(R.id.tv_status, Color.parseColor("#727984"));
                break;
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns a new load-more module bound to the adapter passed in.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
