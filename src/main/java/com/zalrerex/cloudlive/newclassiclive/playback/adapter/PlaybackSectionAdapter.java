/*
 * Binds chapter entries to list rows that show a preview image, a page-and-time label and the
 * course name, and marks one row as playing. A row whose page is a number above 10000 gets a fixed
 * blackboard image and label. Other rows load their thumbnail, trying the downloader's local file
 * for the playback id first. Selection works by position: setSelectSingleItem stores it and
 * redraws the list, and convert highlights the row whose index matches.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigInteger;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.sdk.module.ChapterEntity;
import com.zalrerex.sdk.offline.PlaybackDownloader;

public class PlaybackSectionAdapter extends BaseQuickAdapter<ChapterEntity, BaseViewHolder> {
    /**
     * Index of the highlighted row, 0 by default, so the first chapter starts highlighted.
     */
    private int selectItem = 0;
    private String mPlaybackId;

    public PlaybackSectionAdapter(String playbackId) {
        super(R.layout.new_classic_item_playback_section);
        this.mPlaybackId = playbackId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ChapterEntity t) {
        ConstraintLayout root = baseViewHolder.getView(R.id.root);
        ImageView ivPreview = baseViewHolder.getView(R.id.preview);
        TextView tvPageTime = baseViewHolder.getView(R.id.tv_page_time);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        Group playingGroup = baseViewHolder.getView(R.id.playing_group);
        String page = t.getPage();
        String course = t.getCourse();
        // Chapter time uses the same formatting helper as the album durations.
        String time = TimeUtils.displayHHMMSS(t.getTime());
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        // page numbers above 10000 denote blackboard pages
        if (!TextUtils.isEmpty(page) && TextUtils.isDigitsOnly(page)
                && new BigInteger(page).compareTo(BigInteger.valueOf(10000)) > 0) {
            // The empty and digits-only checks run first, so BigInteger only ever parses a numeric
            // string, and BigInteger avoids overflow on long page strings. Page "10001" takes this
            // branch, while "10000" and "12a" go to the thumbnail branch.
            ivPreview.setImageResource(R.mipmap.new_classic_playback_section_default_blackboard);
            sb.append("黑板");
        } else {
            // The thumb value is passed to the downloader as it is. An empty returned path makes
            // Glide load the thumb value directly.
            String path = PlaybackDownloader.getInstance().getThumbnailPath(mPlaybackId, t.getThumb());
            if (!TextUtils.isEmpty(path)) {
                com.bumptech.glide.Glide.with(getContext()).load("file://" + path).into(ivPreview);
            } else {
                com.bumptech.glide.Glide.with(getContext()).load(t.getThumb()).into(ivPreview);
            }
            // Page "3" gives 第3页 followed by a space, and the bracketed time is appended next in
            // both branches.
            sb.append("第").append(page).append("页 ");
        }
        sb.append("（").append(time).append("）");
        // The builder holds no spans, so setting the plain string loses nothing.
        tvPageTime.setText(sb.toString());
        tvName.setText(course);
        if (selectItem == getItemPosition(t)) {
            root.setSelected(true);
            playingGroup.setVisibility(View.VISIBLE);
        } else {
            root.setSelected(false);
            playingGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Same-position calls are skipped. Any other call redraws every row so the previous highlight
     * is cleared.
     */
    public void setSelectSingleItem(int position) {
        if (this.selectItem == position) return;
        this.selectItem = position;
        notifyDataSetChanged();
    }
}
