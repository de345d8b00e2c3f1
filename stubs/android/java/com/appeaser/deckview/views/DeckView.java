// Stand-in for the DeckView library's DeckView: a scrolling column of cards, one per item of the
// callback's data. Tapping a card calls onItemClick; flinging it sideways dismisses it.
package com.appeaser.deckview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lays every item out at once in a plain scrolling column of separate cards, unlike the library's
 * DeckView, which stacks overlapping cards in the manner of the Android recents screen.
 */
public class DeckView<T> extends FrameLayout {

	public interface Callback<T> {
		ArrayList<T> getData();

		void loadViewData(WeakReference<DeckChildView<T>> dcv, T item);

		void unloadViewData(T item);

		void onViewDismissed(T item);

		void onItemClick(T item);

		void onNoViewsToDeck();
	}

	private final LinearLayout cards;
	private Callback<T> callback;

	public DeckView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ScrollView scroll = new ScrollView(context);
		cards = new LinearLayout(context);
		cards.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(cards);
		addView(scroll);
	}

	public void initialize(Callback<T> callback) {
		this.callback = callback;
		notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	public void notifyDataSetChanged() {
		for (int i = 0; i < cards.getChildCount(); i++) {
			callback.unloadViewData(((DeckChildView<T>) cards.getChildAt(i)).key);
		}
		cards.removeAllViews();
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
		for (T item : callback.getData()) {
			DeckChildView<T> card = new DeckChildView<T>(getContext(), this, item);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(margin, margin, margin, 0);
			cards.addView(card, lp);
			callback.loadViewData(new WeakReference<DeckChildView<T>>(card), item);
		}
		if (cards.getChildCount() == 0) {
			callback.onNoViewsToDeck();
		}
	}

	void onChildClick(DeckChildView<T> card) {
		callback.onItemClick(card.key);
	}

	void onChildDismissed(DeckChildView<T> card) {
		cards.removeView(card);
		callback.onViewDismissed(card.key);
		callback.unloadViewData(card.key);
		if (cards.getChildCount() == 0) {
			callback.onNoViewsToDeck();
		}
	}
}
