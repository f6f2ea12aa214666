/*
 * Owns a WhiteBoardView and drives it from two sides: decoded remote commands arriving as
 * WhiteboardDispatcher calls, and local tool settings arriving as IWhiteBoardOperator calls. Page
 * changes go through gotoPage, which keeps the last PageCmd so it can scroll instead of reloading
 * the same page. GotoPageListener then asks pageCommandCallback for drawings when a loaded page
 * has none. Background images load one at a time, guarded by imageBusy with later requests held in
 * imageQueue. In draw mode, local strokes go out through MessageSender. The view is built in the
 * constructor, attached with setPPTContainer and detached by release.
 */
package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.draw.MessageSender;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.http.ResourceErrorReporter;
import com.zalrerex.sdk.model.bean.PageCmd;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.whiteboard.drawable.CBitmap;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CDrawableGroup;
import com.zalrerex.whiteboard.listener.OnWhiteboardOperateListener;
import com.zalrerex.whiteboard.listener.OnWhiteboardPageFrameListener;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.presenter.draw.IWhiteBoardOperator;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class WhiteboardPresenterImpl implements WhiteboardDispatcher, IWhiteBoardOperator {
    /**
     * Pending image requests, each a two-element array of Integer page index and String command,
     * kept in arrival order.
     */
    private final ConcurrentLinkedQueue<Object[]> imageQueue = new ConcurrentLinkedQueue<>();
    protected WhiteBoardView whiteBoardView;
    protected Context context;
    protected ViewGroup container;
    OnWhiteBoardLoadListener loadListener;
    PageCommandCallback pageCommandCallback;
    /**
     * Last page applied by gotoPage; compared with the next command to skip a reload, and set to
     * null to force one.
     */
    private PageCmd currentPageCmd;
    private int pageCounter = 0;
    /**
     * Both the busy flag for image loading and the monitor that guards the flag together with
     * imageQueue.
     */
    private AtomicBoolean imageBusy = new AtomicBoolean();

    public WhiteboardPresenterImpl(Context context) {
        this.context = context;

        init();
    }

    /**
     * 继续处理下一个quere里面的array
     * 这样保证同步 不会卡主
     * step1: 先删除第一个；
     * step2: 完成后：继续取第一个；
     * step3: 如果还有继续，不存在释放锁
     */
    final void processNextQueuedImage() {
        // Runs when a load ends. The next pair is polled and the flag is cleared first, so the
        // addImageData call below can claim the flag again and start that load. Java monitors are
        // reentrant, so the nested synchronized block inside addImageData does not block. A pair
        // that is not exactly two elements long is dropped, and the queue then waits for the next
        // addImageData call.
        synchronized (imageBusy) {
            if (null != imageQueue && !imageQueue.isEmpty()) {
                Object[] pArray = imageQueue.poll();
                imageBusy.set(false);
                if (pArray != null && 2 == pArray.length) {
                    addImageData((Integer) pArray[0], (String) pArray[1]);
                }
                return;
            }
            imageBusy.set(false);
        }
    }

    @Override
    public void addDrawData(int pageIndex, int type, String cmd) {
        if (null == whiteBoardView) {
            return;
        }

        // DrawFactory builds the drawable from the type and payload; a null result means the
        // command is dropped.
        CDrawable drawable = DrawFactory.createPageDrawable(type, cmd);

        if (drawable == null) return;

        // transfer() runs only when the drawable id contains the configured xid, for example id
        // "ab_x1" with xid "x1"; an empty id or empty xid skips it.
        if (!TextUtils.isEmpty(drawable.getId()) && !TextUtils.isEmpty(MtConfig.xid) && drawable.getId().contains(MtConfig.xid)) {
            drawable.transfer();
        }

        whiteBoardView.addDrawData(pageIndex, drawable);
    }

    @Override
    public void addImageData(int index, String cmd) {
        if (null == whiteBoardView || null == context) {
            return;
        }

        // The check and the set share one lock, so two callers can never both start a load. The
        // later caller queues its pair, and QueuedImageLoadListener picks it up when the running
        // load ends.
        synchronized (imageBusy) {
            if (!imageBusy.get()) {
                imageBusy.set(true);
            } else {
                imageQueue.add(new Object[]{index, cmd});
                return;
            }
        }


        // The load starts outside the lock. The flag stays set until QueuedImageLoadListener calls
        // processNextQueuedImage. Example: calls for pages 1, 2 and 3 in quick succession start
        // page 1 and queue 2 and 3; when 1 ends, 2 starts, then 3.
        CBitmap.create(context, cmd, new QueuedImageLoadListener(this, index));
    }

    public void clear() {
        // Nulling the last page forces the next gotoPage to load fully even for the same page.
        // Clearing the flag and queue drops pending image loads.
        currentPageCmd = null;
        imageBusy.set(false);
        imageQueue.clear();

        if (whiteBoardView != null) {
            whiteBoardView.reset();
        }
    }

    @Override
    public void clearAllDraw() {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.clearAll();
    }

    @Override
    public void clearPage() {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.clearPage();
    }

    @Override
    public void clearPageDraw(int pageIndex) {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.clearPageDraw(pageIndex);
    }

    public int getWhiteboardViewVisible() {
        // Reports VISIBLE when no view exists.
        return null == whiteBoardView ? View.VISIBLE : whiteBoardView.getVisibility();
    }

    @Override
    public void gotoPage(String cmd, String region, JSONObject json) {
        if (TextUtils.isEmpty(cmd) || null == whiteBoardView) {
            return;
        }

        // The command text becomes a PageCmd, and the region passed by the parser is stored as its
        // hd value.
        PageCmd pageCmd = new PageCmd(cmd);
        pageCmd.setHd(region);

        // Deal number 3 wipes every drawing and forces hd to "f", so GotoPageListener.success will
        // not request page commands for it. A page id above 10000 is only remembered and not
        // loaded. For any other page id, currentPageCmd is nulled so the same-page check fails and
        // the page reloads.
        if (pageCmd.getDealNum() == 3) {
            whiteBoardView.clearAll();

            pageCmd.setHd("f");
            if (pageCmd.getPid() > 10000) {
                currentPageCmd = pageCmd;
                return;
            }
            currentPageCmd = null;
        }

        whiteBoardView.dynamicPageProcess(json, pageCmd.getPid());

        // 同一页面时只做滚动和背景色更新，不重新加载
        if (MtConfig.playType == 1 && currentPageCmd != null &&
                currentPageCmd.getPid() == pageCmd.getPid() && currentPageCmd.getSubPid() == pageCmd.getSubPid() &&
                TextUtils.equals(currentPageCmd.getUrl(), pageCmd.getUrl())) {
            whiteBoardView.doScrollTo(0, pageCmd.getScrollY());

            if (pageCmd.getPid() > 10000 && pageCmd.getColorValue() != currentPageCmd.getColorValue()) {
                whiteBoardView.setImageDrawable(pageCmd.getColorValue());
            }

            currentPageCmd = pageCmd;

            return;
        }

        if (pageCmd.getPid() > 10000) {
            ZalreRexLogger.d("翻到白板页");
        } else {
            ZalreRexLogger.d(String.format("翻到第%d页", pageCmd.getPid()));
        }

        currentPageCmd = pageCmd;
        String url = pageCmd.getUrl();

        // In proxy mode a cached local copy of the page url is used when one exists on disk;
        // otherwise the remote url is kept.
        if (MtConfig.isProxy) {
            File file = PlaybackCache.getLocalFile(context, pageCmd.getUrl());
            if (file != null && file.exists()) {
                url = file.getAbsolutePath();
            }
        }
        ZalreRexLogger.d("url:" + url);
        // The listener keeps this PageCmd, so its success check uses the command that started this
        // load even if currentPageCmd changes before the load ends.
        whiteBoardView.gotoPage(pageCmd.getPid(), url,
                pageCmd.getColorValue(), pageCmd.getScrollY(), new GotoPageListener(this, pageCmd));
    }

    public void init() {
        // Called from the constructor, so every method that checks whiteBoardView for null sees a
        // view unless init failed.
        whiteBoardView = new WhiteBoardView(context);
        whiteBoardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Whiteboard mode is turned on only when playType is 1.
        whiteBoardView.setWhiteboardMode(MtConfig.playType == 1);
        whiteBoardView.setOnPageFrameListener(new OnWhiteboardOperateHandler());
    }

    @Override
    public void preloadPage(String cmd) {
        if (!TextUtils.isEmpty(cmd) && whiteBoardView != null) {
            whiteBoardView.preloadPage(cmd);
        }
    }

    @Override
    public void redoDrawable() {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.redoDrawable();
    }

    public void release() {
        // Detaches from the stored container first, then drops the page callback and releases the
        // view. The shared MessageSender instance is reset as well.
        if (container != null) {
            container.removeView(whiteBoardView);
        }

        pageCommandCallback = null;
        if (whiteBoardView != null) {
            whiteBoardView.release();
        }
        MessageSender.getInstance().reset();
    }

    public void removeFromContainer() {
        if (null == whiteBoardView) {
            return;
        }
        // Removes the view from whatever parent holds it, which may differ from the stored
        // container.
        ViewGroup parent = (ViewGroup) whiteBoardView.getParent();
        if (parent != null) {
            parent.removeView(whiteBoardView);
        }
    }

    @Override
    public void resetWebView() {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.resetWebView();
    }

    @Override
    public void setDrawType(int drawType) {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.setDrawType(drawType);
    }

    public void setIsDraw(boolean isDraw) {
        whiteBoardView.setIsDraw(isDraw);

        whiteBoardView.startCallOperateListener(false);
        // Only in draw mode are local strokes sent out through DrawOperateListener. Passing false
        // removes the listener.
        whiteBoardView.setOnOperateListener(isDraw ? new DrawOperateListener(this) : null);
    }

    public void setOnWhiteBoardLoadListener(OnWhiteBoardLoadListener listener) {
        loadListener = listener;
    }

    public void setPPTContainer(ViewGroup container) {
        // Returns early when the view already sits in this same container. Otherwise the view is
        // detached from any parent first, because addView throws IllegalStateException for a view
        // that already has a parent.
        if (this.container == container && this.container != null && whiteBoardView != null && this.container.indexOfChild(whiteBoardView) != -1)
            return;
        removeFromContainer();

        this.container = container;

        if (container != null && whiteBoardView != null) {
            container.addView(whiteBoardView);
        }

    }

    public void setPageCommandCallback(PageCommandCallback callback) {
        this.pageCommandCallback = callback;
    }

    @Override
    public void setPaintColor(int color) {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.setPaintColor(color);
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.setStrokeWidth(strokeWidth);
    }

    @Override
    public void setTextSize(int fontSize) {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.setTextSize(fontSize);
    }

    public void setWhiteBoardUrl(String url) {
        ZalreRexLogger.d("whiteBoradUrl:" + url);
        // A null view or empty url is ignored.
        if ((whiteBoardView != null) && (!TextUtils.isEmpty(url))) {
            whiteBoardView.setWhiteBoardUrl(url);
        }
    }

    public void setWhiteboardBackgroundColor(int color) {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.setBackgroundColor(color);
    }

    public void setWhiteboardLoadFailDrawable(Drawable drawable) {
        if (null != whiteBoardView) {
            whiteBoardView.setPPTLoadFailDrawable(drawable);
        }
    }

    public void setWhiteboardViewVisible(int visibility) {
        if (null != whiteBoardView) {
            whiteBoardView.setVisibility(visibility);
        }
    }

    @Override
    public void undoDrawable() {
        if (null == whiteBoardView) {
            return;
        }

        whiteBoardView.undoDrawable();
    }

    /**
     * Receives the page id of a freshly loaded page that has no drawing data yet.
     */
    public interface PageCommandCallback {
        void getPageCommand(int pageIndex);
    }

    private static class OnWhiteboardOperateHandler implements OnWhiteboardPageFrameListener {
        @Override
        public void onWhiteboardPageFrame(Rect frame) {
            // Forwards the frame to the listener stored under key 12289 in ListenerManager, and
            // only when that listener implements OnWhiteboardPageFrameListener.
            Object listener = ListenerManager.getInstance().getListener(12289);

            if (listener != null && listener instanceof OnWhiteboardPageFrameListener) {
                ((OnWhiteboardPageFrameListener) listener).onWhiteboardPageFrame(frame);
            }
        }
    }

    static class GotoPageListener implements WhiteBoardView.OnGotoPageListener {
        final PageCmd pageCmd;
        final WhiteboardPresenterImpl presenter;

        GotoPageListener(final WhiteboardPresenterImpl presenter, final PageCmd pageCmd) {
            this.pageCmd = pageCmd;
            this.presenter = presenter;
        }

        @Override
        public void failure(String url, String msg) {

        }

        @Override
        public void onLoadItemFail(String url, String msg) {
            // Reports the failed item with "4" when playType is 1 and "5" otherwise, plus the
            // statistics ids and host group.
            ResourceErrorReporter.reportResourceError(msg, url,
                    StatisticalConfig.cid,
                    MtConfig.playType == 1 ? "4" : "5",
                    StatisticalConfig.pid,
                    StatisticalConfig.rid,
                    StatisticalConfig.xid, MtConfig.hostGroup);
        }

        @Override
        public void success(Object... msg) {
            // Page commands are requested only in playType 1, for region "t", for a deal number
            // other than 3, and when the view holds no drawings for this page id. The load
            // listener is notified after every success, whether or not commands were requested.
            if (MtConfig.playType == 1
                    && "t".equals(pageCmd.getHd())
                    && pageCmd.getDealNum() != 3
                    && !presenter.whiteBoardView.hasPageDrawData(pageCmd.getPid())) {
                if (null != presenter.pageCommandCallback) {
                    presenter.pageCommandCallback.getPageCommand(pageCmd.getPid());
                }
            }

            if (presenter.loadListener != null) {
                presenter.loadListener.onWhiteBoardLoad();
            }
        }
    }

    static class QueuedImageLoadListener implements CBitmap.OnBitmapLoadListener {
        final int index;
        final WhiteboardPresenterImpl presenter;

        QueuedImageLoadListener(final WhiteboardPresenterImpl presenter, final int index) {
            this.index = index;
            this.presenter = presenter;
        }

        @Override
        public void complete(CBitmap cBitmap) {
            WhiteBoardView view = presenter.whiteBoardView;
            // A null bitmap is not added, but the queue still moves on below; without that call
            // imageBusy would stay set and every later image would sit in imageQueue.
            if (null != view && cBitmap != null) {
                view.addImage(index, cBitmap);
            }

            presenter.processNextQueuedImage();
        }

        @Override
        public void failure(String url, String msg) {
            // The queue moves on before the error is reported, so a failed load never holds up the
            // next image.
            presenter.processNextQueuedImage();

            ResourceErrorReporter.reportResourceError(url, msg,
                    StatisticalConfig.cid,
                    MtConfig.playType == 1 ? "4" : "5",
                    StatisticalConfig.pid,
                    StatisticalConfig.rid,
                    StatisticalConfig.xid, MtConfig.hostGroup);
        }
    }

    static class DrawOperateListener implements OnWhiteboardOperateListener {
        final WhiteboardPresenterImpl presenter;

        DrawOperateListener(final WhiteboardPresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void addDrawData(int pageIndex, CDrawable drawable) {
            if (null == drawable) {
                return;
            }
            // A group is split and each non-null member is sent as its own draw message with the
            // same page index and xid.
            if (drawable instanceof CDrawableGroup) {
                CDrawableGroup drawableGroup = (CDrawableGroup) drawable;
                for (CDrawable draw : drawableGroup.getDrawablesList()) {
                    if (draw != null) {
                        MessageSender.getInstance().sendDrawMessage(MtConfig.xid, pageIndex, draw);
                    }
                }
            } else {
                MessageSender.getInstance().sendDrawMessage(MtConfig.xid, pageIndex, drawable);
            }
        }

        @Override
        public void addWhiteBoard(int pageIndex, int subPageIndex) {

        }

        @Override
        public void assistantGotoPage(PageBean bean, int pageIndex, boolean isComplete, float left, float top) {

        }

        @Override
        public void clearPPT(int pageIndex, int subPageIndex) {

        }

        @Override
        public void clearPage(int pageIndex) {

        }

        @Override
        public void gotoPage(PageBean bean, int pageIndex, boolean isComplete, float left, float top) {

        }
    }
}
