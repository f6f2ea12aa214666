/*
 * Draws a straight arrow: a line from a start point to an end point plus a closed triangular head
 * at the end, with both points scaled by scaleRatio at draw time. Points come from moveTo/lineTo
 * or decode, transfer copies them into pointList, and encode serializes pointList, so transfer
 * must have filled it before encode runs.
 */
package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.zalrerex.utils.CommonUtil;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.utils.StringUtil;

import java.util.ArrayList;

/**
 * 箭头
 */
public class CArrow extends CShape {

	private float startX;
	private float startY;
	private float endX;
	private float endY;
	private Path arrowPath;

	public CArrow() {
		setDrawType(4);
	}

	public CArrow(Paint mPaint) {
		this();
		this.mPaint = mPaint;
	}

	@Override
	public void decode(String[] args) throws IllegalArgumentException {
		super.decode(args);
		// args[2] to args[5] hold start x, start y, end x and end y in unscaled units.
		moveTo(StringUtil.getFloat(args[2]), StringUtil.getFloat(args[3]));
		lineTo(StringUtil.getFloat(args[4]), StringUtil.getFloat(args[5]));

	}

	@Override
	public void draw(Canvas canvas) {

		drawAL(canvas, (int) (startX * scaleRatio), (int) (startY * scaleRatio), (int) (endX * scaleRatio), (int) (endY * scaleRatio));
	}

	public void drawAL(Canvas canvas, int sx, int sy, int ex, int ey) {
		// Head size follows the stroke width only at 7.2 or above. With L = sqrt(3) * H, juli
		// equals 2H and jiao is 30 degrees; for example, width 10 puts each head corner 20 px back
		// from the tip, 30 degrees to either side of the shaft.
		double H = mPaint.getStrokeWidth() >= 7.2f ? mPaint.getStrokeWidth() : 5; // 箭头高度
		double L = Math.sqrt(3) * H; // 箭头顶点到尾部长度
		double juli = Math.sqrt(H * H + L * L); // 顶点到箭头上顶点

		double jiao = Math.atan(H / L);

		// Each corner is the shaft vector rotated by plus or minus jiao, set to length juli and
		// subtracted from the tip; a zero-length shaft makes rotateVec return zeros, so both
		// corners fall on the tip.
		double[] point1 = rotateVec(ex - sx, ey - sy, jiao, true, juli);

		double[] point2 = rotateVec(ex - sx, ey - sy, -jiao, true, juli);

		Double x3 = ex - point1[0];
		Double y3 = ey - point1[1];
		Double x4 = ex - point2[0];
		Double y4 = ey - point2[1];

		int x5 = new Double(x3).intValue();// 坐标
		int y5 = new Double(y3).intValue();
		int x6 = new Double(x4).intValue();
		int y6 = new Double(y4).intValue();


		arrowPath = new Path();
		arrowPath.moveTo(ex, ey);
		arrowPath.lineTo(x5, y5);
		arrowPath.lineTo(x6, y6);
		arrowPath.close(); // 闭合
		canvas.drawLine(sx, sy, ex, ey, mPaint);
		canvas.drawPath(arrowPath, mPaint);
	}

	@Override
	public String encode() {
		int color = CommonUtil.toWebColor(mPaint.getColor());

		StringBuilder builder = new StringBuilder();
		// The fields are id|show|x0|y0|x1|y1|width|color|alpha, with coordinates shifted by the
		// WBConfig translate offsets; integer alpha/255 is 1 only for fully opaque paint and 0
		// otherwise.
		builder.append(id).append("|").append(isShow ? 1 : 0).append("|").append((int) (pointList.get(0).x + WBConfig.translate_x)).append("|")
				.append((int) (pointList.get(0).y + WBConfig.translate_y)).append("|")
				.append((int) (pointList.get(1).x+WBConfig.translate_x)).append("|")
				.append((int) (pointList.get(1).y+WBConfig.translate_y)).append("|")
				.append((Math.round(strokeWidth))).append("|").append(color).append("|")
				.append(mPaint.getAlpha()/255);
		return builder.toString();
	}

	/**
	 * 设置终点
	 */
	public void lineTo(float x, float y) {
		endX = x;
		endY = y;
	}

	/**
	 * 设置起点
	 */
	public void moveTo(float x, float y) {
		startX = x;
		startY = y;
	}

	/**
	 * 计算向量旋转后的坐标,如果normalize=true,则单位化后按 juli 缩放,否则返回零向量
	 * 
	 * @param x 向量坐标x
	 * @param y 向量坐标y
	 * @param theta 旋转的角度
	 * @param normalize 是否单位化
	 * @param juli 单位化后向量的长度
	 * @return 旋转后的向量坐标
	 */
	public double[] rotateVec(int x, int y, double theta, boolean normalize, double juli) {
		double[] retVec = new double[2];
		double vx = x * Math.cos(theta) - y * Math.sin(theta);
		double vy = x * Math.sin(theta) + y * Math.cos(theta);
		if (normalize && (vx != 0 || vy != 0)) { // 单位化后按长度缩放
			double norm = Math.sqrt(vx * vx + vy * vy);
			retVec[0] = vx / norm * juli;
			retVec[1] = vy / norm * juli;
		}
		return retVec;
	}

	@Override
	public void transfer() {
		// Replaces pointList with a new two-entry list holding the unscaled start and end points.
		pointList = new ArrayList<>();
		pointList.add(new PointF(startX, startY));
		pointList.add(new PointF(endX, endY));
	}
}
