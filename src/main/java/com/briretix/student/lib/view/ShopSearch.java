/*
 * A compound search bar inflated from view_shop_search, holding a hint TextView and an EditText.
 * showSearchEditText hides the hint, shows the EditText and raises the keyboard. Callers react to
 * the keyboard's action key through setOnEditorActionListener, read the text with getSearchKey and
 * close the keyboard with hideKeyBoard.
 */
package com.briretix.student.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretix.student.lib.R;

/**
 * Search bar: a hint that turns into an EditText for the search key.
 */
public class ShopSearch extends LinearLayout {

	TextView hint;
	EditText key;

	public ShopSearch(Context context) {
		super(context);
		init(context);
	}

	public ShopSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Inflating with this as root attaches the layout's views as children, so the findViewById
		// calls below look them up inside this bar.
		View.inflate(context, R.layout.view_shop_search, this);
		hint = (TextView) findViewById(R.id.tv_search_hint);
		key = (EditText) findViewById(R.id.et_search_key);
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
		key.setOnEditorActionListener(l);
	}

	/**
	 * Shows the EditText, focuses it and opens the keyboard; works before the view is attached too.
	 */
	public void showSearchEditText() {
		hint.setVisibility(View.GONE);
		key.setVisibility(View.VISIBLE);
		key.requestFocus();
		// The keyboard request is posted to the view's queue, so it runs after the focus change
		// has been handled rather than in the same call.
		key.post(new Runnable() {
			@Override
			public void run() {
				((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
						.showSoftInput(key, InputMethodManager.SHOW_IMPLICIT);
			}
		});
	}

	/**
	 * Uses the EditText's window token, so it closes the keyboard of the window this bar sits in.
	 */
	public void hideKeyBoard() {
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(key.getWindowToken(), 0);
	}

	public String getSearchKey() {
		// Raw text, not trimmed; an empty string when nothing was typed.
		return key.getText().toString();
	}
}
