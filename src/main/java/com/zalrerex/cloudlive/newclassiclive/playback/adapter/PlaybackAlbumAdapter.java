/*
 * Binds album entries to list rows that show a thumbnail, a title and a formatted duration, and
 * highlights one row as the playing one. The highlighted row is tracked by its position in
 * selectItem. setSelectSingleItem changes that position and redraws the whole list, and convert
 * compares each row's position against it. Thumbnails are looked up through the downloader using
 * the playback id given at construction.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.offline.PlaybackDownloader;

public class PlaybackAlbumAdapter extends BaseQuickAdapter<AlbumItemEntity, BaseViewHolder> {
    /**
     * Position of the highlighted row. It starts at 0, so the first row shows as playing until a
     * caller selects another.
     */
    private int selectItem = 0;
    /**
     * Key passed to the downloader to find locally stored thumbnails for this playback.
     */
    private final String mPlaybackId;

    public PlaybackAlbumAdapter(String playbackId) {
        super(R.layout.new_classic_item_playback_album);
        this.mPlaybackId = playbackId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AlbumItemEntity t) {
        ConstraintLayout root = baseViewHolder.getView(R.id.root);
        ImageView ivPreview = baseViewHolder.getView(R.id.preview);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        Group playingGroup = baseViewHolder.getView(R.id.playing_group);
        String src = t.getThumbSrc();
        // With no thumbnail source, any pending load is cleared and the preview is emptied.
        if (!TextUtils.isEmpty(src)) {
            // prefer the locally downloaded thumbnail when available
            String path = PlaybackDownloader.getInstance().getThumbnailPath(mPlaybackId, src);
            // The local path is turned into a file URI for Glide. An empty path means there is no
            // local copy, so the remote source is loaded instead.
            if (!TextUtils.isEmpty(path)) {
                com.bumptech.glide.Glide.with(getContext()).load("file://" + path).into(ivPreview);
            } else {
                com.bumptech.glide.Glide.with(getContext()).load(src).into(ivPreview);
            }
        } else {
            // Holders are recycled, so the Glide request is cleared. Otherwise a load started for
            // an earlier row could finish later and put a stale image into this view.
            com.bumptech.glide.Glide.with(getContext()).clear(ivPreview);
            ivPreview.setImageDrawable(null);
        }
        tvTitle.setText(t.getTitle());
        tvTime.setText(TimeUtils.displayHHMMSS(t.getDuration()));
        // getItemPosition finds the entity's index in the data list, so the selection follows list
        // order. For example, selectItem 2 highlights the third entry.
        if (selectItem == getItemPosition(t)) {
            root.setSelected(true);
            playingGroup.setVisibility(View.VISIBLE);
        } else {
            root.setSelected(false);
            playingGroup.setVisibility(View.GONE);
        }
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectSingleItem(int position) {
        // A repeated selection of the same position is ignored to avoid a full redraw. Any other
        // value is stored and triggers notifyDataSetChanged, so both the old and the new row
        // rebind.
        if (this.selectItem == position) return;
        this.selectItem = position;
        notifyDataSetChanged();
    }
}
