/*
 * Takes its width from the parent's spec and derives the height from the drawable's intrinsic
 * aspect ratio, ignoring the height spec. Without a drawable of known width, it measures like a
 * plain ImageView.
 */
package com.briretix.student.lib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that takes the width it is given and sets its height from the picture's aspect.
 */
public class ResizableImageView extends ImageView {

	public ResizableImageView(Context context) {
		super(context);
	}

	public ResizableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		// Drawables without an intrinsic size report -1, and 0 would divide by zero, so both fall
		// back to the normal measure.
		if (d == null || d.getIntrinsicWidth() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		// Multiplying before dividing keeps precision in integer math: width 300 with a 400x200
		// drawable gives 300*200/400 = 150.
		int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
		setMeasuredDimension(width, height);
	}
}
