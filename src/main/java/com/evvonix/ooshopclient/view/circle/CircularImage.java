/*
 * Gives MaskedImage a mask: an opaque black oval inscribed in the view's current bounds, so the
 * shape is a circle only when the view is square.
 */
package com.evvonix.ooshopclient.view.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {
	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/*
	 * 创建圆形遮罩
	 */
	@Override
	public Bitmap createMask() {
		// Uses the laid-out size; createBitmap throws for a zero width or height, so this must run
		// after layout.
		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff000000);
		float w = getWidth();
		float h = getHeight();
		// Example: a 100x60 view yields an ellipse touching all four edges, not a circle.
		canvas.drawOval(new RectF(0, 0, w, h), paint);
		return mask;
	}
}
