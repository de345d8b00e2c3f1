// Stand-in for the DeckView library's DeckChildView: one card of a DeckView, showing the item handed to
// onDataLoaded, or the header title handed with it. A tap is reported to the deck as a click, a sideways
// fling as a dismissal.
package com.appeaser.deckview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DeckChildView<T> extends FrameLayout {
	final T key;
	private final DeckView<T> deck;
	private final TextView text;
	private final GestureDetector detector;

	DeckChildView(Context context, DeckView<T> deck, T key) {
		super(context);
		this.deck = deck;
		this.key = key;
		setBackgroundColor(Color.WHITE);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
		text = new TextView(context);
		text.setTextColor(Color.BLACK);
		text.setPadding(padding, padding, padding, padding);
		addView(text);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeckChildView.this.deck.onChildClick(DeckChildView.this);
			}
		});
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				return Math.abs(velocityX) > Math.abs(velocityY);
			}
		});
	}

	public void onDataLoaded(T key) {
		text.setText(String.valueOf(key));
	}

	/** The library's card with a header: this stand-in shows the header title only. */
	public void onDataLoaded(T key, Bitmap thumbnail, Drawable headerIcon, String headerTitle, int headerColor) {
		text.setText(headerTitle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (detector.onTouchEvent(ev)) {
			// a sideways fling: cancel the pending tap and dismiss the card
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
			deck.onChildDismissed(this);
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
