// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served): draws each
// danmaku item through a view holder the subclass creates and binds (one holder per item type,
// reused), measuring the holder's view unconstrained.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.View;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class ViewCacheStuffer<VH extends ViewCacheStuffer.ViewHolder>
        extends BaseCacheStuffer {
    /**
     * Keeps one holder per type, shared by measuring and drawing under this object's lock. The
     * library keeps several holders per type.
     */
    private final SparseArray<VH> holders = new SparseArray<>();
    private final TextPaint paint = new TextPaint();

    public abstract VH onCreateViewHolder(int viewType);

    public abstract void onBindViewHolder(int viewType, VH viewHolder, BaseDanmaku danmaku,
            AndroidDisplayer.DisplayerConfig displayerConfig, TextPaint paint);

    public int getItemViewType(int position, BaseDanmaku danmaku) {
        return 0;
    }

    private synchronized VH bound(BaseDanmaku danmaku,
            AndroidDisplayer.DisplayerConfig displayerConfig, TextPaint textPaint) {
        // Always passes position 0. The library passes the item's index, so an override that reads
        // the position sees only 0 here.
        int type = getItemViewType(0, danmaku);
        VH holder = holders.get(type);
        if (holder == null) {
            holder = onCreateViewHolder(type);
            holders.put(type, holder);
        }
        onBindViewHolder(type, holder, danmaku, displayerConfig, textPaint);
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.itemView.measure(spec, spec);
        holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
                holder.itemView.getMeasuredHeight());
        return holder;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint textPaint, boolean fromWorkerThread) {
        VH holder = bound(danmaku, null, textPaint != null ? textPaint : paint);
        danmaku.paintWidth = holder.itemView.getMeasuredWidth() + 2 * danmaku.padding;
        danmaku.paintHeight = holder.itemView.getMeasuredHeight() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        VH holder = bound(danmaku, displayerConfig, paint);
        int save = canvas.save();
        canvas.translate(left + danmaku.padding, top + danmaku.padding);
        holder.itemView.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void clearCaches() {
        synchronized (this) {
            holders.clear();
        }
    }

    public static class ViewHolder {
        protected final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
