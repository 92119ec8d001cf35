/*
 * Draws a countdown: a gray ring, a white arc from the top sweeping clockwise in proportion to
 * count over max, and count as centered text. setCount stores both values and invalidates, and
 * onDraw scales the stroke and text to the smaller side of the view.
 */
package com.syrirex.android.facerecog.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 倒计时视图：圆环表示剩余时间占总时间的比例，中间显示剩余秒数
 */
public class CountView extends View {

	private int max = 0;
	private int count = 0;
	private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();

	public CountView(Context context) {
		this(context, null);
	}

	public CountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setColor(Color.GRAY);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setColor(Color.WHITE);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * @param max 总秒数
	 * @param count 剩余秒数
	 */
	public void setCount(int max, int count) {
		this.max = max;
		this.count = count;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int size = Math.min(getWidth(), getHeight());
		if (size <= 0) {
			return;
		}
		// The stroke is a tenth of the side and the text 40 percent of it: a 100-pixel view gets a
		// 10-pixel stroke and 40-pixel text.
		float stroke = size / 10f;
		ringPaint.setStrokeWidth(stroke);
		arcPaint.setStrokeWidth(stroke);
		textPaint.setTextSize(size / 2.5f);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The radius keeps the stroke inside the bounds: (100-10)/2 = 45.
		float r = (size - stroke) / 2f;
		oval.set(cx - r, cy - r, cx + r, cy + r);
		canvas.drawOval(oval, ringPaint);
		// With max 0 only the gray ring is drawn.
		if (max > 0) {
			// Starts at -90 degrees, the top; 5 of 10 seconds sweeps 180 degrees.
			canvas.drawArc(oval, -90, 360f * count / max, false, arcPaint);
		}
		// Offsetting by half of ascent plus descent centers the digits vertically on cy.
		canvas.drawText(String.valueOf(count), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
	}
}
