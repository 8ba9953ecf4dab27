/*
 * Draws the ImageView normally into an offscreen layer, then paints the subclass's mask over it
 * with DST_IN, which keeps the picture only where the mask has alpha. The mask is built lazily on
 * the first draw and dropped on every size change, so createMask always sees the current width and
 * height.
 */
package com.evvonix.ooshopclient.view.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture only where the subclass's mask is opaque.
 */
public abstract class MaskedImage extends ImageView {
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private Bitmap mask;

	public MaskedImage(Context context) {
		super(context);
		init();
	}

	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// With DST_IN, each picture pixel is scaled by the mask's alpha, and the mask's colour is
		// ignored.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	/** A bitmap of the view's size; its alpha is the part of the picture that shows. */
	public abstract Bitmap createMask();

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mask = null; // made again for the new size
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no size or no drawable there is nothing to mask, so createMask is never called for
		// a zero-sized view.
		if (getWidth() <= 0 || getHeight() <= 0 || getDrawable() == null) {
			super.onDraw(canvas);
			return;
		}
		if (mask == null) {
			mask = createMask();
		}
		// Drawing into a separate layer makes DST_IN act only on this view's picture, not on what
		// the parent has already drawn underneath.
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.onDraw(canvas);
		canvas.drawBitmap(mask, 0, 0, maskPaint);
		// Restoring merges the masked layer back onto the canvas.
		canvas.restoreToCount(layer);
	}
}
