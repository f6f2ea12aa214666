/*
 * Shared scroll behaviour for the playback list pages. A subclass passes its list to
 * bindRecyclerView; from then on a user drag pauses PlaybackDataManage's auto-scroll, and when the
 * drag settles a resume is posted 3 seconds later. onResume restarts following and redraws, and
 * onDestroyView cancels any resume still pending.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.sdk.data.PlaybackDataManage;

/**
 * 回放列表页（聊天、提问、章节、专辑）的基类。
 * 页面可见时开始跟随播放时间滚动并刷新列表；用户拖动列表时暂停跟随，停下一段时间后恢复；
 * 拖到顶部时加载更早的数据。
 */
public abstract class BasePlaybackFragment extends Fragment {
    /**
     * 用户停止拖动后多久恢复跟随播放时间滚动，毫秒
     */
    private static final long RESUME_AUTO_SCROLL_DELAY = 3000;

    /**
     * Kept only so onDestroyView can cancel a pending resume on the same view it was posted to.
     */
    private RecyclerView recyclerView;
    /**
     * A single instance, so removeCallbacks finds and cancels exactly the runnable that was
     * posted.
     */
    private final Runnable resumeAutoScrollRunnable = () -> PlaybackDataManage.getInstance().resumeAutoScroll();

    /**
     * 加载更早的数据
     */
    abstract void getMoreData();

    /**
     * 从回放数据重新取列表数据
     */
    abstract void resetAdapterData();

    /**
     * 开始跟随播放时间滚动
     */
    abstract void startAutoScroll();

    /**
     * 刷新列表显示
     */
    abstract void updateAdapter();

    /**
     * 列表的拖动：拖动时暂停跟随滚动，停下后延时恢复；停在顶部时加载更早的数据
     */
    protected void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set only by a user drag, so a programmatic scroll that ends in IDLE neither loads
            // data nor schedules a resume; it stays true through SETTLING until IDLE.
            private boolean isDragged = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragged = true;
                    // Cancelling any pending resume makes each new drag restart the full 3-second
                    // wait instead of resuming mid-gesture.
                    rv.removeCallbacks(resumeAutoScrollRunnable);
                    PlaybackDataManage.getInstance().pauseAutoScroll();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && isDragged) {
                    isDragged = false;
                    // canScrollVertically(-1) is false when the list cannot move further up, i.e.
                    // the drag settled at the very top.
                    if (!rv.canScrollVertically(-1)) {
                        getMoreData();
                    }
                    rv.postDelayed(resumeAutoScrollRunnable, RESUME_AUTO_SCROLL_DELAY);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Following the play position starts first, then the list is redrawn with the current
        // data.
        startAutoScroll();
        updateAdapter();
    }

    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            // The resume runnable is posted on this view, so it is removed before the view goes,
            // otherwise resumeAutoScroll would still fire after the page is gone.
            recyclerView.removeCallbacks(resumeAutoScrollRunnable);
            recyclerView = null;
        }
        super.onDestroyView();
    }
}
