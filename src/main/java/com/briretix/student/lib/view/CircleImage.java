/*
 * Clips an ImageView's drawing to the largest circle centred in the view. The path is rebuilt on
 * each draw, so a size change needs no extra handling.
 */
package com.briretix.student.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a circle (avatars).
 */
public class CircleImage extends ImageView {

	Path path = new Path();

	public CircleImage(Context context) {
		super(context);
	}

	public CircleImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		path.reset();
		// For a 100x60 view the circle sits at (50, 30) with radius 30, so everything left of x=20
		// and right of x=80 is cut off.
		path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// save and restore limit the clip to this view's own drawing, leaving the canvas as it was
		// for what is drawn after.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
