/*
 * Builds the grid of extra action entries and forwards a tap on an entry to the matching
 * OnMorePanelClickListener method. Entries are added each time the panel becomes visible:
 * onVisibilityChanged checks whether the session is playback or live, then calls the add helpers,
 * which consult HtSdk state, module switches and screen orientation. Each helper checks the
 * adapter's data before adding, so repeated shows do not duplicate entries. Only the network and
 * report entries are ever removed again. Clicks are routed by matching each entry's label text.
 */
package com.zalrerex.cloudlive.newclassiclive.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicLayoutMoreBinding;
import com.zalrerex.cloudlive.newclassiclive.live.adapter.MorePanelAdapter;
import com.zalrerex.cloudlive.newclassiclive.live.bean.MorePanelBean;
import com.zalrerex.comon_ui.util.ScreenSwitchUtils;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

/**
 * 更多面板
 *
 */
public class MorePanel extends ConstraintLayout {

    /**
     * Each bean is created once and reused, so the contains checks in the add helpers can find it
     * in the adapter's data. The label passed here must match a case in init's click switch, or
     * taps on it do nothing.
     */
    private final MorePanelBean noticeItem = new MorePanelBean(R.mipmap.new_classic_icon_notice, "公告");
    private final MorePanelBean netWorkItem = new MorePanelBean(R.mipmap.new_classic_icon_select_net, "网络选择");
    private final MorePanelBean questionItem = new MorePanelBean(R.mipmap.new_classic_icon_land_more_question, "提问记录");
    private final MorePanelBean albumItem = new MorePanelBean(R.mipmap.new_classic_album, "专辑");
    private final MorePanelBean docDownloadItem = new MorePanelBean(R.mipmap.new_classic_icon_doc_download, "课件下载");
    private final MorePanelBean reportItem = new MorePanelBean(R.mipmap.new_classic_icon_report, "举报");

    /**
     * Used by reset to hide the panel through the message queue instead of at once.
     */
    private final Runnable mMorePanelInvisibleRunnable = () -> setVisibility(GONE);
    private MorePanelAdapter morePanelAdapter;
    private OnMorePanelClickListener onMorePanelClickListener;
    /**
     * Pixel sizes read from XML attributes, or -1 when absent. -1 is the value of
     * ViewGroup.LayoutParams.MATCH_PARENT, so a missing attribute makes that side match the
     * parent.
     */
    private int panelHeight;
    private int panelWidth;

    private NewClassicLayoutMoreBinding mViewBinding;

    public MorePanel(@NonNull Context context) {
        this(context, null);
    }

    public MorePanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MorePanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BigWatchMorePanel);
        panelHeight = a.getDimensionPixelSize(R.styleable.BigWatchMorePanel_panelHeight, -1);
        panelWidth = a.getDimensionPixelSize(R.styleable.BigWatchMorePanel_panelWidth, -1);
        // The TypedArray must not be used after this call, so both reads come first.
        a.recycle();
        View root = LayoutInflater.from(context).inflate(R.layout.new_classic_layout_more, this, true);
        mViewBinding = NewClassicLayoutMoreBinding.bind(root);

        init();
    }

    private void addAlbumItem() {
        // Only album playback gets this entry; otherwise the adapter is left as it is, so an entry
        // added earlier stays.
        if (!PlaybackInfo.getInstance().isAlbum()) {
            return;
        }

        if (!morePanelAdapter.getData().contains(albumItem)) {
            morePanelAdapter.addData(albumItem);
        }
    }

    private void addDocDownloadItem() {
        ModuleConfigHelper moduleConfigHelper = HtSdk.getInstance().getModuleConfigHelper();
        // Without a module config, the entry is neither added nor removed.
        if (moduleConfigHelper == null) return;
        if (moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_DOCUMENT_DOWNLOAD_LIVE)) {
            if (!morePanelAdapter.getData().contains(docDownloadItem)) {
                morePanelAdapter.addData(docDownloadItem);
            }
        }
    }

    private void addLiveNetWorkItem() {
        String liveStatus = HtSdk.getInstance().getInitLiveStatus();
        // An empty or null status leaves the network entry as it is.
        if (TextUtils.isEmpty(liveStatus)) {
            return;
        }
        if ("start".equals(liveStatus)) {
            if (!morePanelAdapter.getData().contains(netWorkItem)) {
                // When the document download entry is already listed, the network entry is
                // inserted at index 1 instead of appended; for example, [notice, question,
                // download] becomes [notice, network, question, download]. On a first live show
                // the network entry is added before download, so it is simply appended.
                if (morePanelAdapter.getData().contains(docDownloadItem)) {
                    morePanelAdapter.addData(1, netWorkItem);
                } else {
                    morePanelAdapter.addData(netWorkItem);
                }
            }
        } else {
            // Any status other than "start" removes the entry, so it appears and disappears as the
            // status changes between shows.
            if (morePanelAdapter.getData().contains(netWorkItem)) {
                morePanelAdapter.remove(netWorkItem);
            }
        }
    }

    private void addNoticeItem() {
        if (!morePanelAdapter.getData().contains(noticeItem)) {
            morePanelAdapter.addData(noticeItem);
        }
    }

    private void addPlaybackNetWorkItem() {
        if (!morePanelAdapter.getData().contains(netWorkItem)) {
            morePanelAdapter.addData(netWorkItem);
        }
    }

    private void addQuestionItem() {
        // Added only outside portrait and never removed here, so an entry added in landscape
        // remains after rotating back.
        if (!ScreenSwitchUtils.getInstance(getContext()).isPortrait()) {
            if (!morePanelAdapter.getData().contains(questionItem)) {
                morePanelAdapter.addData(questionItem);
            }
        }
    }

    private void addReportItem() {
        ModuleConfigHelper moduleConfigHelper = HtSdk.getInstance().getModuleConfigHelper();
        if (moduleConfigHelper == null) {
            return;
        }
        if (moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_REPORT)) {
            if (!morePanelAdapter.getData().contains(reportItem)) {
                morePanelAdapter.addData(reportItem);
            }
        } else {
            if (morePanelAdapter.getData().contains(reportItem)) {
                morePanelAdapter.remove(reportItem);
            }
        }
    }

    /**
     * Sets up a four-column grid and the click routing. It runs once from the constructor, before
     * any entry is added.
     */
    private void init() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mViewBinding.recyclerview.setLayoutManager(layoutManager);
        morePanelAdapter = new MorePanelAdapter();
        mViewBinding.recyclerview.setAdapter(morePanelAdapter);
        mViewBinding.recyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 24)));

        morePanelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MorePanelBean morePanelBean = (MorePanelBean) morePanelAdapter.getItem(position);
                // Routes by label. An entry whose name matches no case is ignored, since there is
                // no default branch, and each case does nothing while no listener is set.
                switch (morePanelBean.getResName()) {
                    case "公告":
                        if (onMorePanelClickListener != null) {
                            onMorePanelClickListener.onNoticeClick();
                        }
                        break;
                    case "网络选择":
                        if (onMorePanelClickListener != null) {
                            onMorePanelClickListener.onNetClick();
                        }
                        break;
                    case "提问记录":
                        if (onMorePanelClickListener != null) {
                            onMorePanelClickListener.onQuestionClick();
                        }
                        break;
                    case "专辑":
                        if (onMorePanelClickListener != null) {
                            onMorePanelClickListener.onAlbumClick();
                        }
                        break;
                    case "课件下载":
                        if (onMorePanelClickListener != null) {
                            onMorePanelClickListener.onDocDownloadClick();
                        }
                        break;
                    case "举报":
                        if (onMorePanelClickListener != null) {
                            onMorePanelClickListener.onReportClick();
                        }
                        break;

                }
            }
        });
    }

    /**
     * Returns a fixed 130 converted by DensityUtil.dip2px, independent of panelHeight, which is
     * what onVisibilityChanged actually applies.
     */
    public int getPanelHeight() {
        return (int) DensityUtil.dip2px(getContext(), 130);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a change to VISIBLE resizes the panel and refreshes entries; hiding leaves the
        // adapter untouched.
        if (visibility == VISIBLE) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = panelWidth;
            layoutParams.height = panelHeight;
            setLayoutParams(layoutParams);

            if (morePanelAdapter == null) {
                return;
            }
            if (HtSdk.getInstance().isPlayback()) {
                ModuleConfigHelper moduleConfigHelper = HtSdk.getInstance().getModuleConfigHelper();
                // Playback questions need both the text playback module and its Q&A module
                // switched on. A null config skips the question entry, but the network and album
                // entries are still added.
                if (moduleConfigHelper != null && moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_PLAYBACK) && moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_PLAYBACK_QA)) {
                    addQuestionItem();
                }
                addPlaybackNetWorkItem();
                addAlbumItem();
            } else {
                // In live mode the order is notice, question, network, download, report, which
                // fixes their positions on the first show in this branch.
                addNoticeItem();
                ModuleConfigHelper moduleConfigHelper = HtSdk.getInstance().getModuleConfigHelper();
                if (moduleConfigHelper != null && moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_LIVE_QA)) {
                    addQuestionItem();
                }
                addLiveNetWorkItem();
                addDocDownloadItem();
                addReportItem();
            }
        }
    }

    public void reset() {
        // Zero delay: the runnable still goes through the message queue, so the panel hides after
        // the current work finishes.
        postDelayed(mMorePanelInvisibleRunnable, 0);
    }

    public void setOnMorePanelClickListener(OnMorePanelClickListener onMorePanelClickListener) {
        this.onMorePanelClickListener = onMorePanelClickListener;
    }

    /**
     * One callback per entry. The panel invokes each only when that entry is tapped and a listener
     * is set.
     */
    public interface OnMorePanelClickListener {
        void onNoticeClick();

        void onNetClick();

        void onQuestionClick();

        void onAlbumClick();

        void onDocDownloadClick();

        void onReportClick();
    }
}
