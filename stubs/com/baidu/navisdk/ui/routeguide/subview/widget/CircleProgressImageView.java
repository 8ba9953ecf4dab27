// Stand-in for the navigation engine SDK: an icon with a progress ring (0-100) around it and an
// optional text over it. a(int) sets the progress and b() reads it; a(String) sets the text and
// a() reads it.
package com.baidu.navisdk.ui.routeguide.subview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleProgressImageView extends ImageView {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private String text;

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4f);
        ring.setColor(Color.rgb(0x33, 0x99, 0xff));
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(24f);
    }

    public void a(int value) {
        progress = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public int b() {
        return progress;
    }

    public void a(String value) {
        text = value;
        invalidate();
    }

    public String a() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF box = new RectF(2, 2, getWidth() - 2, getHeight() - 2);
        canvas.drawArc(box, -90, progress * 3.6f, false, ring);
        if (text != null && !text.isEmpty()) {
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + 8, label);
        }
    }
}
