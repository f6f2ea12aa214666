/*
 * A document row holder that also observes downloads: each DocumentDownloadManager callback
 * redraws the row through one of four update methods. The progress and paused callbacks share
 * updateDownloading and differ only in whether the percentage and layout are refreshed; pending,
 * completed and error each have their own method. Each method shows or hides the download icon,
 * the progress row and the status text. It then rewires the constraints with a ConstraintSet, so
 * the page text and the status label sit around whatever is visible. connected changes nothing.
 */
package com.zalrerex.comon_ui.documentdownload;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;

public class DocumentDownloadViewHolder extends BaseViewHolder implements DocumentDownloadManager.DocumentDownLoadObserver {


    public DocumentDownloadViewHolder(View view) {
        super(view);
    }

    @Override
    public void connected(DocumentItem callbackItem, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    public void progress(DocumentItem item, int soFarBytes, int totalBytes) {
        updateDownloading(item, true);
    }

    @Override
    public void completed(DocumentItem callbackItem) {
        updateDownloadCompleted();
    }

    @Override
    public void paused(DocumentItem callbackItem, int soFarBytes, int totalBytes) {
        // Passes false, so the last percentage and layout stay as they were; only the icon, the
        // drawable and the text color switch to the paused look.
        updateDownloading(callbackItem, false);
    }

    @Override
    public void pending(DocumentItem callbackItem, int soFarBytes, int totalBytes) {
        updateDownloadPending(callbackItem);
    }

    @Override
    public void error(DocumentItem item, Throwable e) {
        updateDownloadError();
    }

    /**
     * showpro decides whether the percentage and the page-text constraint are refreshed as well.
     */
    public void updateDownloading(DocumentItem documentItem, boolean showpro) {
        setVisible(R.id.ll_progressBar, true);
        ProgressBar progressBar = getView(R.id.progressBar);
        // The status is read back from the manager, not taken from the callback. Any value other
        // than the two below leaves the icon, drawable and color as they were.
        int status = DocumentDownloadManager.getInstance().getStatus(documentItem);
        // 3: downloading, -2: paused
        if (status == 3) {
            setImageResource(R.id.iv_download, R.mipmap.common_icon_document_downloading);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.common_document_download_progress_drawable));
            setTextColor(R.id.tv_progressBar, Color.parseColor("#4196EB"));
        } else if (status == -2) {
            setImageResource(R.id.iv_download, R.mipmap.common_icon_document_download_pause);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.common_document_download_pause_progress_drawable));
            setTextColor(R.id.tv_progressBar, Color.parseColor("#96A0AA"));
        }

        setVisible(R.id.iv_download, true);

        setGone(R.id.tv_status, true);

        if (showpro) {
            // The ratio is taken as a float, then scaled and truncated: 250 of 1000 bytes gives
            // 0.25, then 25, shown as "25%".
            int downedSize = (int) ((float) DocumentDownloadManager.getInstance().getProgress(documentItem) / DocumentDownloadManager.getInstance().getTotal(documentItem) * 100);
            progressBar.setProgress(downedSize);

            setText(R.id.tv_progressBar, downedSize + "%");

            ConstraintLayout constraintLayout = getView(R.id.constraintLayout);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            // Ties the bottom of the page text to the top of the progress row with a 4 dp gap, so
            // the text sits above the bar.
            constraintSet.connect(R.id.tv_page, ConstraintSet.BOTTOM, R.id.ll_progressBar, ConstraintSet.TOP, (int) DensityUtil.dip2px(constraintLayout.getContext(), 4));
            constraintSet.applyTo(constraintLayout);
        }

    }

    /**
     * Pending shows the downloading icon and the current percentage but leaves the progress
     * drawable and text color as they were.
     */
    public void updateDownloadPending(DocumentItem documentItem) {
        setGone(R.id.tv_status, true);

        setVisible(R.id.iv_download, true);
        setVisible(R.id.ll_progressBar, true);
        setImageResource(R.id.iv_download, R.mipmap.common_icon_document_downloading);

        ProgressBar progressBar = getView(R.id.progressBar);
        int downedSize = (int) ((float) DocumentDownloadManager.getInstance().getProgress(documentItem) / DocumentDownloadManager.getInstance().getTotal(documentItem) * 100);
        progressBar.setProgress(downedSize);

        setText(R.id.tv_progressBar, downedSize + "%");

        ConstraintLayout constraintLayout = getView(R.id.constraintLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(R.id.tv_page, ConstraintSet.BOTTOM, R.id.ll_progressBar, ConstraintSet.TOP, (int) DensityUtil.dip2px(constraintLayout.getContext(), 4));
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * The completed state hides the icon and the progress row and shows a status label in their
     * place.
     */
    public void updateDownloadCompleted() {

        setGone(R.id.iv_download, true);
        setVisible(R.id.tv_status, true);
        setGone(R.id.ll_progressBar, true);

        setText(R.id.tv_status, "已下载");
        setTextColor(R.id.tv_status, Color.parseColor("#727984"));

        ConstraintLayout constraintLayout = getView(R.id.constraintLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.clone(constraintLayout);
        // Drops the start link that the error state attaches to the icon, then centres the label
        // vertically in the parent.
        constraintSet.clear(R.id.tv_status, ConstraintSet.START);
        constraintSet.centerVertically(R.id.tv_status, ConstraintSet.PARENT_ID);
        // With the progress row gone, the bottom of the page text lines up with the bottom of the
        // thumbnail.
        constraintSet.connect(R.id.tv_page, ConstraintSet.BOTTOM, R.id.iv_thumb, ConstraintSet.BOTTOM);
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Error restores the plain download icon, and the row's click handler starts any download that
     * is not currently downloading. A status label is shown under the icon.
     */
    public void updateDownloadError() {
        setVisible(R.id.iv_download, true);
        setImageResource(R.id.iv_download, R.mipmap.common_icon_document_download_btn);

        setVisible(R.id.tv_status, true);
        setGone(R.id.ll_progressBar, true);
        setText(R.id.tv_status, "下载失败");
        setTextColor(R.id.tv_status, Color.parseColor("#EF4040"));

        ConstraintLayout constraintLayout = getView(R.id.constraintLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // The label sits 2 dp under the icon and, being tied at both start and end, is centred
        // horizontally on it.
        constraintSet.connect(R.id.tv_status, ConstraintSet.TOP, R.id.iv_download, ConstraintSet.BOTTOM, (int) DensityUtil.dip2px(constraintLayout.getContext(), 2));
        constraintSet.connect(R.id.tv_status, ConstraintSet.START, R.id.iv_download, ConstraintSet.START);
        constraintSet.connect(R.id.tv_status, ConstraintSet.END, R.id.iv_download, ConstraintSet.END);
        constraintSet.applyTo(constraintLayout);
    }
}
