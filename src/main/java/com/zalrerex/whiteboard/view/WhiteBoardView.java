package com.zalrerex.whiteboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.whiteboard.drawable.CArrow;
import com.zalrerex.whiteboard.drawable.CBitmap;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CFigure;
import com.zalrerex.whiteboard.drawable.CPath;
import com.zalrerex.whiteboard.drawable.CShape;
import com.zalrerex.whiteboard.listener.OnWhiteboardOperateListener;
import com.zalrerex.whiteboard.listener.OnWhiteboardPageFrameListener;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.presenter.watch.ImageLoader;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 白板视图
 * <p>
 * Shows one page at a time: its PPT image (or background colour for a whiteboard page), then the
 * page's images and drawings on top. Page content is kept in page units, 800 wide, and scaled to
 * the view width; a page taller than the view scrolls. With drawing enabled, touches draw on the
 * current page and each finished stroke is reported to the operate listener.
 */
public class WhiteBoardView extends View {
    /**
     * Page width in page units; drawings and images are placed on this scale.
     */
    private static final float PAGE_WIDTH = CBitmap.PAGE_WIDTH;
    private static final float PAGE_HEIGHT = CBitmap.PAGE_HEIGHT;
    /**
     * The draw bar's eraser (BaseLiveRtcViewModel.setEraser).
     */
    private static final int ERASER = 7;
    /**
     * How far from a drawing, in page units, the eraser still takes it.
     */
    private static final float ERASER_REACH = 10;

    private final SparseArray<PageBean> pages = new SparseArray<>();
    private PageBean currentPage;
    private Bitmap pageBitmap;
    private String pageBitmapUrl;
    private boolean pageLoadFailed = false;
    private Drawable pptLoadFailDrawable;
    private String whiteBoardUrl;
    /**
     * True in a live room: the drawings of a page are kept when it is shown again. In playback
     * they are replayed with the page, so showing a page clears them first.
     */
    private boolean liveMode = true;
    private float scrollPageY = 0;
    private final Rect pageFrame = new Rect();

    private OnWhiteboardPageFrameListener pageFrameListener;
    private OnWhiteboardOperateListener operateListener;
    /**
     * When false, only finished drawings are reported to the operate listener; page operations
     * are not.
     */
    private boolean callOperateListener = false;

    private boolean isDraw = false;
    private int drawType = 0;
    private int paintColor = Color.RED;
    private int strokeWidth = 2;
    private int textSize = 16;
    private CDrawable drawingDrawable;
    private float lastX;
    private float lastY;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public WhiteBoardView(Context context) {
        super(context);
    }

    private float getScaleRatio() {
        int width = getWidth();
        return width > 0 ? width / PAGE_WIDTH : 1.0f;
    }

    private PageBean obtainPage(int pageIndex) {
        PageBean page = pages.get(pageIndex);
        if (page == null) {
            page = new PageBean(pageIndex);
            pages.put(pageIndex, page);
        }
        return page;
    }

    /**
     * 页面上是否已有绘制数据
     */
    public boolean hasPageDrawData(int pageIndex) {
        PageBean page = pages.get(pageIndex);
        return page != null && page.hasDrawData();
    }

    /**
     * 添加绘制。A drawing with the id of one already on the page replaces it, so a stroke sent
     * again in growing parts shows once.
     */
    public void addDrawData(int pageIndex, CDrawable drawable) {
        if (drawable == null) {
            return;
        }
        PageBean page = obtainPage(pageIndex);
        List<CDrawable> drawables = page.getDrawables();
        String id = drawable.getId();
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < drawables.size(); i++) {
                if (id.equals(drawables.get(i).getId())) {
                    drawables.set(i, drawable);
                    invalidateIfCurrent(page);
                    return;
                }
            }
        }
        drawables.add(drawable);
        invalidateIfCurrent(page);
    }

    /**
     * 添加图片
     */
    public void addImage(int pageIndex, CBitmap cBitmap) {
        if (cBitmap == null) {
            return;
        }
        PageBean page = obtainPage(pageIndex);
        page.getImages().add(cBitmap);
        invalidateIfCurrent(page);
    }

    private void invalidateIfCurrent(PageBean page) {
        if (page == currentPage) {
            postInvalidate();
        }
    }

    /**
     * 重置白板：清除所有页面与当前显示
     */
    public void reset() {
        pages.clear();
        currentPage = null;
        pageBitmap = null;
        pageBitmapUrl = null;
        pageLoadFailed = false;
        scrollPageY = 0;
        drawingDrawable = null;
        postInvalidate();
    }

    /**
     * 清除所有页面的绘制
     */
    public void clearAll() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).clearDraw();
        }
        postInvalidate();
    }

    /**
     * 清除当前页的绘制
     */
    public void clearPage() {
        if (currentPage != null) {
            currentPage.clearDraw();
            postInvalidate();
        }
    }

    /**
     * 清除某页的绘制
     */
    public void clearPageDraw(int pageIndex) {
        PageBean page = pages.get(pageIndex);
        if (page != null) {
            page.clearDraw();
            invalidateIfCurrent(page);
        }
    }

    /**
     * 记录页面的翻页指令
     */
    public void dynamicPageProcess(JSONObject json, int pageIndex) {
        if (json == null) {
            return;
        }
        obtainPage(pageIndex).setCommand(json);
    }

    /**
     * 滚动到页面位置，y为页面单位
     */
    public void doScrollTo(int x, float y) {
        scrollPageY = Math.max(0, y);
        if (currentPage != null) {
            currentPage.setScrollY(scrollPageY);
        }
        updatePageFrame();
        postInvalidate();
    }

    /**
     * 设置白板页背景色
     */
    public void setImageDrawable(int color) {
        if (currentPage != null) {
            currentPage.setBackgroundColor(color);
        }
        postInvalidate();
    }

    /**
     * 翻页
     *
     * @param pageIndex 页码，大于10000为白板页
     * @param url       页面图片地址，为空时显示背景色
     * @param color     背景色
     * @param scrollY   页面滚动位置
     */
    public void gotoPage(final int pageIndex, final String url, int color, float scrollY, final OnGotoPageListener listener) {
        final PageBean page = obtainPage(pageIndex);
        if (!liveMode) {
            // Playback replays the page's drawings right after showing it.
            page.clearDraw();
        }
        page.setUrl(url);
        page.setBackgroundColor(color);
        page.setScrollY(scrollY);
        currentPage = page;
        scrollPageY = scrollY;
        pageLoadFailed = false;

        if (callOperateListener && operateListener != null) {
            operateListener.gotoPage(page, pageIndex, false, 0, scrollY);
        }

        if (TextUtils.isEmpty(url)) {
            pageBitmap = null;
            pageBitmapUrl = null;
            updatePageFrame();
            postInvalidate();
            if (listener != null) {
                listener.success(pageIndex);
            }
            return;
        }

        if (url.equals(pageBitmapUrl) && pageBitmap != null) {
            updatePageFrame();
            postInvalidate();
            if (listener != null) {
                listener.success(pageIndex);
            }
            return;
        }

        pageBitmap = null;
        pageBitmapUrl = url;
        postInvalidate();
        ImageLoader.load(getContext(), url, new ImageLoader.OnImageLoaderListener() {
            @Override
            public void onLoad(Target target) {
            }

            @Override
            public void onLoadFail(String failUrl, String msg, Drawable errorDrawable) {
                // A page turned away from in the meantime is not marked failed.
                if (currentPage == page && url.equals(pageBitmapUrl)) {
                    pageLoadFailed = true;
                    postInvalidate();
                }
                if (listener != null) {
                    listener.failure(failUrl, msg);
                }
            }

            @Override
            public void onLoadItemFail(String origenalUrl, String extraUrl) {
                if (listener != null) {
                    listener.onLoadItemFail(origenalUrl, extraUrl);
                }
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (currentPage == page && url.equals(pageBitmapUrl)) {
                    pageBitmap = bitmap;
                    updatePageFrame();
                    postInvalidate();
                }
                if (listener != null) {
                    listener.success(pageIndex, bitmap.getWidth(), bitmap.getHeight());
                }
            }
        });
    }

    /**
     * 设置白板模式，true为直播，false为回放
     */
    public void setWhiteboardMode(boolean isLive) {
        this.liveMode = isLive;
    }

    public void setOnPageFrameListener(OnWhiteboardPageFrameListener listener) {
        this.pageFrameListener = listener;
    }

    /**
     * 预加载页面图片
     */
    public void preloadPage(String cmd) {
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        // The command is a page command; its first field is the page's image directory, the
        // second the page number, as in a page turn.
        String[] fields = cmd.split("\\|");
        if (fields.length < 2 || TextUtils.isEmpty(fields[0])) {
            return;
        }
        int pid = com.zalrerex.utils.StringUtil.getInt(fields[1]);
        int subPid = fields.length > 5 ? com.zalrerex.utils.StringUtil.getInt(fields[5]) : 1;
        if (pid <= 0 || pid >= 10000) {
            return;
        }
        String url = (fields[0].endsWith("/") ? fields[0] : fields[0] + "/") + pid + "_" + subPid + ".jpg";
        Glide.with(getContext().getApplicationContext()).load(url).preload();
    }

    /**
     * 恢复撤销的绘制
     */
    public void redoDrawable() {
        if (currentPage == null) {
            return;
        }
        List<CDrawable> undone = currentPage.getUndoneDrawables();
        if (undone.isEmpty()) {
            return;
        }
        CDrawable drawable = undone.remove(undone.size() - 1);
        currentPage.getDrawables().add(drawable);
        postInvalidate();
    }

    /**
     * 撤销当前页最后一个绘制
     */
    public void undoDrawable() {
        if (currentPage == null) {
            return;
        }
        List<CDrawable> drawables = currentPage.getDrawables();
        if (drawables.isEmpty()) {
            return;
        }
        CDrawable drawable = drawables.remove(drawables.size() - 1);
        currentPage.getUndoneDrawables().add(drawable);
        postInvalidate();
    }

    /**
     * 释放
     */
    public void release() {
        reset();
        operateListener = null;
        pageFrameListener = null;
        pptLoadFailDrawable = null;
    }

    /**
     * 重新显示白板：丢弃已显示的页面内容后重新加载当前页
     */
    public void resetWebView() {
        PageBean page = currentPage;
        pages.clear();
        pageBitmap = null;
        pageBitmapUrl = null;
        currentPage = null;
        if (page != null) {
            gotoPage(page.getPageIndex(), page.getUrl(), page.getBackgroundColor(), page.getScrollY(), null);
        } else {
            postInvalidate();
        }
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public void setIsDraw(boolean isDraw) {
        this.isDraw = isDraw;
        if (!isDraw) {
            drawingDrawable = null;
            postInvalidate();
        }
    }

    public void startCallOperateListener(boolean call) {
        this.callOperateListener = call;
    }

    public void setOnOperateListener(OnWhiteboardOperateListener listener) {
        this.operateListener = listener;
    }

    public void setPaintColor(int color) {
        this.paintColor = color;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setWhiteBoardUrl(String url) {
        this.whiteBoardUrl = url;
    }

    public String getWhiteBoardUrl() {
        return whiteBoardUrl;
    }

    public void setPPTLoadFailDrawable(Drawable drawable) {
        this.pptLoadFailDrawable = drawable;
        if (pageLoadFailed) {
            postInvalidate();
        }
    }

    /**
     * Height of the current page in view pixels: the image's height at the view width, or the
     * 4:3 page for a page without image.
     */
    private float getPageHeight(float scale) {
        if (pageBitmap != null && pageBitmap.getWidth() > 0) {
            return getWidth() * pageBitmap.getHeight() / (float) pageBitmap.getWidth();
        }
        return PAGE_HEIGHT * scale;
    }

    private void updatePageFrame() {
        float scale = getScaleRatio();
        int top = (int) (-scrollPageY * scale);
        Rect frame = new Rect(0, top, getWidth(), top + (int) getPageHeight(scale));
        if (!frame.equals(pageFrame)) {
            pageFrame.set(frame);
            if (pageFrameListener != null) {
                pageFrameListener.onWhiteboardPageFrame(new Rect(pageFrame));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePageFrame();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PageBean page = currentPage;
        if (page == null) {
            return;
        }
        float scale = getScaleRatio();
        float scroll = scrollPageY * scale;

        if (pageBitmap == null && !pageLoadFailed && page.getBackgroundColor() != 0) {
            canvas.drawColor(page.getBackgroundColor());
        }

        canvas.save();
        canvas.translate(0, -scroll);
        if (pageBitmap != null && !pageBitmap.isRecycled()) {
            RectF dst = new RectF(0, 0, getWidth(), getPageHeight(scale));
            canvas.drawBitmap(pageBitmap, null, dst, bitmapPaint);
        } else if (pageLoadFailed && pptLoadFailDrawable != null) {
            int dw = pptLoadFailDrawable.getIntrinsicWidth() > 0 ? pptLoadFailDrawable.getIntrinsicWidth() : getWidth() / 4;
            int dh = pptLoadFailDrawable.getIntrinsicHeight() > 0 ? pptLoadFailDrawable.getIntrinsicHeight() : dw;
            int left = (getWidth() - dw) / 2;
            int top = (int) ((getPageHeight(scale) - dh) / 2);
            pptLoadFailDrawable.setBounds(left, top, left + dw, top + dh);
            pptLoadFailDrawable.draw(canvas);
        }

        for (CBitmap image : page.getImages()) {
            image.setScaleRatio(scale);
            image.draw(canvas);
        }
        Iterator<CDrawable> iterator = page.getDrawables().iterator();
        while (iterator.hasNext()) {
            CDrawable drawable = iterator.next();
            drawable.setScaleRatio(scale);
            if (drawable.isShow()) {
                drawable.draw(canvas);
            }
        }
        if (drawingDrawable != null) {
            drawingDrawable.setScaleRatio(scale);
            drawingDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDraw || currentPage == null) {
            return super.onTouchEvent(event);
        }
        float scale = getScaleRatio();
        // Touch points become page units, counting the page's scroll.
        float x = event.getX() / scale;
        float y = (event.getY() + scrollPageY * scale) / scale;
        if (drawType == ERASER) {
            if (event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                eraseAt(x, y);
            }
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawingDrawable = createLocalDrawable();
                if (drawingDrawable instanceof CPath) {
                    ((CPath) drawingDrawable).moveTo(x, y);
                } else if (drawingDrawable instanceof CShape) {
                    ((CShape) drawingDrawable).moveTo(x, y);
                    ((CShape) drawingDrawable).lineTo(x, y);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawingDrawable instanceof CPath) {
                    // Each move adds a curve through the midpoint, which smooths the stroke.
                    ((CPath) drawingDrawable).quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                } else if (drawingDrawable instanceof CShape) {
                    ((CShape) drawingDrawable).lineTo(x, y);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (drawingDrawable instanceof CPath) {
                    ((CPath) drawingDrawable).lineTo(x, y);
                } else if (drawingDrawable instanceof CShape) {
                    ((CShape) drawingDrawable).lineTo(x, y);
                }
                finishLocalDrawable();
                break;
            case MotionEvent.ACTION_CANCEL:
                drawingDrawable = null;
                break;
            default:
                break;
        }
        postInvalidate();
        return true;
    }

    /**
     * Draw type 4 draws an arrow; 1 a line, 2 a rectangle, 3 a circle and 6 a dotted line from
     * where the finger goes down to where it leaves; every other type draws a free path.
     */
    private CDrawable createLocalDrawable() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(paintColor);
        CDrawable drawable;
        switch (drawType) {
            case 4:
                drawable = new CArrow(paint);
                break;
            case CFigure.LINE:
            case CFigure.RECTANGLE:
            case CFigure.CIRCLE:
            case CFigure.DOTTED_LINE:
                drawable = new CFigure(drawType, paint);
                break;
            default:
                drawable = new CPath(paint);
                break;
        }
        drawable.setStrokeWidth(strokeWidth);
        // The user's xid in the id keeps it apart from other members' drawings, which replace one
        // of the same id, and tells the presenter a drawing sent back is the user's own.
        drawable.setId(DrawableIDGenerateTool.generateId("p" + MtConfig.xid + "_"));
        return drawable;
    }

    private void finishLocalDrawable() {
        CDrawable drawable = drawingDrawable;
        drawingDrawable = null;
        if (drawable == null || currentPage == null) {
            return;
        }
        // A tap that barely moves is dropped instead of leaving a dot.
        if (drawable instanceof CPath && ((CPath) drawable).rectIsLessTouch()) {
            return;
        }
        drawable.transfer();
        currentPage.getDrawables().add(drawable);
        currentPage.getUndoneDrawables().clear();
        if (operateListener != null) {
            operateListener.addDrawData(currentPage.getPageIndex(), drawable);
        }
    }

    /**
     * Hides the drawings under the finger and sends each again, hidden, under its own id: another
     * member's board shows it in place of the one of that id, so it goes there too.
     */
    private void eraseAt(float x, float y) {
        for (CDrawable drawable : currentPage.getDrawables()) {
            if (!drawable.isShow()) {
                continue;
            }
            // A drawing from a command has the points encode() reads only after transfer(); a
            // path's transfer() would add them again.
            if (!(drawable instanceof CPath) || ((CPath) drawable).getOriginalDrawList().isEmpty()) {
                drawable.transfer();
            }
            RectF bounds = drawable.getBounds();
            if (bounds == null) {
                continue;
            }
            float reach = ERASER_REACH + drawable.getStrokeWidth() / 2;
            bounds.inset(-reach, -reach);
            if (bounds.contains(x, y)) {
                drawable.setIsShow(false);
                postInvalidate();
                if (operateListener != null) {
                    operateListener.addDrawData(currentPage.getPageIndex(), drawable);
                }
            }
        }
    }

    public interface OnGotoPageListener {
        void failure(String url, String msg);

        void onLoadItemFail(String url, String msg);

        void success(Object... msg);
    }
}
