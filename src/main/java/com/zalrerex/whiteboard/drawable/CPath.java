/*
 * Holds a freehand stroke in three forms. drawList is a flat token list of M, L and C commands
 * with their coordinates, as decoded from text. originalDrawList keeps one comma-joined entry per
 * point in unscaled units, and path is the scaled Android Path that draw renders. Live input goes
 * through moveTo/lineTo/quadTo, which fill originalDrawList and path together; for decoded
 * strokes, transfer turns drawList into originalDrawList entries and buildPath turns it into path.
 * encode writes originalDrawList back out in the same pipe-separated layout that decode reads.
 */
package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import com.zalrerex.utils.CommonUtil;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 绘制任意路径
 *
 */
public class CPath extends CDrawable {
    private Path path = new Path();
    private List<String> originalDrawList = new ArrayList<String>(); // 画图数据

    public CPath() {
        setDrawType(0);
    }

    public CPath(Paint mPaint) {
        this();
        this.mPaint = mPaint;
    }

    /**
     * 画path
     */
    public void buildPath() {
        // A non-empty path is reused unless the scale ratio changed, so a stroke built live
        // through moveTo/lineTo is not rebuilt from drawList.
        if (!ratioChange) {
            if (!path.isEmpty()) {
                return;
            }
        }

        if (drawList == null || drawList.size() < 1) {
            return;
        }

        ratioChange = false;
        reset();
        int len = drawList.size();
        // A command consumes itself and its coordinates only when enough tokens follow; otherwise,
        // and for any unknown token, the index moves on by one. For example, [M,1,2,L,3] yields
        // only a moveTo, because the L at index 3 lacks two coordinates.
        for (int i = 0; i < len; ) {
            if (drawList.get(i).equals("M") && i <= len - 3) {// 移动画笔到目标点
                path.moveTo(parseScaledCoord(drawList.get(i + 1)), parseScaledCoord(drawList.get(i + 2)));
                i += 3;
            } else if (drawList.get(i).equals("L") && i <= len - 3) {// 画直线到目标点
                path.lineTo(parseScaledCoord(drawList.get(i + 1)), parseScaledCoord(drawList.get(i + 2)));
                i += 3;
            } else if (drawList.get(i).equals("C") && i <= len - 5) {// 画二次贝塞尔曲线到目标点
                path.quadTo(parseScaledCoord(drawList.get(i + 1)), parseScaledCoord(drawList.get(i + 2)),
                        parseScaledCoord(drawList.get(i + 3)), parseScaledCoord(drawList.get(i + 4)));
                i += 5;
            } else {
                i++;
            }
        }
    }

    private float scaleCoord(float value) {
        return value * scaleRatio;
    }

    /**
     * An empty string becomes 0; other text goes through Float.parseFloat, which throws
     * NumberFormatException on non-numeric input, and is then scaled.
     */
    private float parseScaledCoord(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        return scaleCoord(Float.parseFloat(value));
    }

    @Override
    public void decode(String content) throws IllegalArgumentException {
        // Expects id|color|width|show|data, with alpha read from the last field; fewer than five
        // fields is rejected, and with exactly five the data field is also read as alpha.
        String[] values = content.split("\\|");
        if (values == null || values.length < 5) {
            throw new IllegalArgumentException();
        }

        final String colorWebValue = values[1]; // web色值
        final int colorWeb = StringUtil.getInt(colorWebValue);// web颜色值

        final String sizeValue = values[2];// 线宽
        final float size = StringUtil.getFloat(sizeValue);

        final int isShow = StringUtil.getInt(values[3]); // 是否显示

        final String id = values[0];

        final int alpha = convertAlpha(values[values.length - 1]);
        final String dataPath = values[4];
        String[] datas = null;
        // An empty data field leaves drawList as it was.
        if (!TextUtils.isEmpty(dataPath)) {
            datas = dataPath.split(",");
        }

        setColor(CommonUtil.getAndroidColorValue(colorWeb));// 设置属性
        setAlpha(alpha);
        setIsShow(isShow == 1 ? true : false);
        setId(id);
        setStrokeWidth(size);

        /**
         * 设置要画的数据
         */
        if (datas != null && datas.length > 0) {
            setDrawList(Arrays.asList(datas));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        buildPath(); // 画路径
        canvas.drawPath(path, mPaint);
    }

    @Override
    public String encode() {
        int color = CommonUtil.toWebColor(mPaint.getColor());
        StringBuilder builder = new StringBuilder();
        builder.append(id).append("|").append(color).append("|").append(Math.round(strokeWidth)).append("|");

        builder.append(isShow ? 1 : 0).append("|");

        // 第一个点为 M，第二个和最后一个点为 L，其余为 C
        for (int i = 0; i < originalDrawList.size(); i++) {
            String point = originalDrawList.get(i);
            String[] coordinates = point.split(",");

            if (i == 0) {
                builder.append("M,").append(Float.parseFloat(coordinates[0]) + WBConfig.translate_x).append(",").append(Float.parseFloat(coordinates[1]) + WBConfig.translate_y);
            } else if (i == originalDrawList.size() - 1 || i == 1 || coordinates.length < 4) {
                builder.append(",L,").append(Float.parseFloat(coordinates[0]) + WBConfig.translate_x).append(",").append(Float.parseFloat(coordinates[1]) + WBConfig.translate_y);
            } else {
                builder.append(",C,").append(Float.parseFloat(coordinates[0]) + WBConfig.translate_x).append(",").append(Float.parseFloat(coordinates[1]) + WBConfig.translate_y).append(",")
                        .append(Float.parseFloat(coordinates[2]) + WBConfig.translate_x).append(",").append(Float.parseFloat(coordinates[3]) + WBConfig.translate_y);
            }
        }

        // Integer division yields 1 only for fully opaque paint and 0 otherwise.
        int alpha = mPaint.getAlpha()/255;
        builder.append("|").append(alpha);
        return builder.toString();
    }

    public List<String> getOriginalDrawList() {
        return originalDrawList;
    }

    /**
     * 连线到目标点
     */
    public void lineTo(float x, float y) {
        // Records the point unscaled for encode and getBounds and extends path with the scaled
        // point, so both stay in step during live drawing.
        originalDrawList.add(x + "," + y);
        path.lineTo(scaleCoord(x), scaleCoord(y));
    }

    /**
     * 移动画笔到起始点
     */
    public void moveTo(float x, float y) {
        originalDrawList.add(x + "," + y); // 添加一个画笔起始点坐标
        path.moveTo(scaleCoord(x), scaleCoord(y));
    }

    /**
     * 画二次贝塞尔曲线
     * <p/>
     * 控制点(x1,y1)
     * 终点(x2,y2)
     */
    public void quadTo(float x1, float y1, float x2, float y2) {
        originalDrawList.add(x1 + "," + y1 + "," + x2 + "," + y2);
        path.quadTo(scaleCoord(x1), scaleCoord(y1), scaleCoord(x2), scaleCoord(y2));
    }

    /**
     * Returns true when the scaled path's bounds are under 8 units both wide and high; an empty
     * path has zero-size bounds and also returns true.
     */
    public boolean rectIsLessTouch() {
        if (null == path) {
            return false;
        }
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        if (rectF.right - rectF.left < 8 && rectF.bottom - rectF.top < 8) {
            return true;
        }
        return false;
    }

    /**
     * The box round the stroke's points and control points, in page units.
     */
    @Override
    public RectF getBounds() {
        // Returns null when no entry holds a full x,y pair; four-number entries add both the
        // control point and the end point to the box.
        RectF bounds = null;
        for (String point : originalDrawList) {
            String[] coordinates = point.split(",");
            for (int i = 0; i + 1 < coordinates.length; i += 2) {
                float x = StringUtil.getFloat(coordinates[i]);
                float y = StringUtil.getFloat(coordinates[i + 1]);
                if (bounds == null) {
                    bounds = new RectF(x, y, x, y);
                } else {
                    bounds.union(x, y);
                }
            }
        }
        return bounds;
    }

    /**
     * 重置path
     */
    public void reset() {
        // Clears only the Path; originalDrawList and drawList keep their data.
        path.reset();
    }

    @Override
    public void transfer() {
        if (drawList == null || drawList.size() < 1) {
            return;
        }

        // Appends to originalDrawList without clearing it, so a second call adds every point
        // again.
        int len = drawList.size();
        for (int i = 0; i < len; ) {
            if (drawList.get(i).equals("M") && i <= len - 3) {// 移动画笔到目标点
                // A move directly following another move replaces that move's entry, so
                // consecutive M commands keep only the last point; for example, [M,1,2,M,5,6]
                // leaves only 5,6.
                if (i > 2 && drawList.get(i - 3).equals("M") && (originalDrawList.size() > 0)) {
                    originalDrawList.remove(originalDrawList.size() - 1); // 删除上一个指令
                }
                originalDrawList.add(drawList.get(i + 1) + "," + drawList.get(i + 2));
                i += 3;
            } else if (drawList.get(i).equals("L") && i <= len - 3) {// 画直线到目标点
                originalDrawList.add(drawList.get(i + 1) + "," + drawList.get(i + 2));
                i += 3;
            } else if (drawList.get(i).equals("C") && i <= len - 5) {// 画二次贝塞尔曲线到目标点
                originalDrawList.add(drawList.get(i + 1) + "," + drawList.get(i + 2) + "," + drawList.get(i + 3) + "," + drawList.get(i + 4));
                i += 5;
            } else {
                i++;
            }
        }
    }
}
