/*
 * A navigation tab that shows an icon, a label and a reminder badge, each with an unchecked and a
 * checked look. XML attributes set the label text and pairs of icons and text colors, and
 * setChecked picks entry 0 or 1 of those pairs.
 */
package com.briretix.student.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretix.student.lib.R;

public class NavigButton extends LinearLayout {

	View view;
	ImageView img;
	ImageView remind;
	TextView text;
	Context context;
	int[] res;
	int[] resColor;
	boolean checked;
	int type;

	public NavigButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.NavigButton, defStyle, 0);
		setAttrs(a);
		a.recycle();
	}

	public NavigButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.NavigButton, 0, 0);
		setAttrs(a);
		a.recycle();
	}

	/**
	 * A missing resource or color falls back to 0, and a missing type falls back to 1. Only type 0
	 * hides the label, so an absent type keeps it shown. checked is still false from init here, so
	 * the label takes resColor[0].
	 */
	private void setAttrs(TypedArray a) {

		setText(a.getString(R.styleable.NavigButton_nb_b_text));
		setImgRes(new int[] { a.getResourceId(R.styleable.NavigButton_nb_f_img,
				0), a.getResourceId(R.styleable.NavigButton_nb_e_img_checked, 0) });

		resColor = new int[] { a.getColor(R.styleable.NavigButton_nb_d_color, 0),
				a.getColor(R.styleable.NavigButton_nb_c_color_checked, 0)};

		type = a.getInt(R.styleable.NavigButton_nb_a_type, 1);
		text.setTextColor(checked ? resColor[1] : resColor[0]);
		if(type==0){
			text.setVisibility(GONE);
		}
	}

	public NavigButton(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		checked = false;
		view = View.inflate(context, R.layout.view_navig_button, null);
		// -1 is MATCH_PARENT for both width and height. The child must be added before the
		// findViewById calls below can reach its views.
		addView(view, -1, -1);
		img = (ImageView) findViewById(R.id.img);
		remind = (ImageView) findViewById(R.id.remind);
		text = (TextView) findViewById(R.id.text);
	}

	public void showNews(boolean show) {
		remind.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public boolean getChecked(){
		return checked;
	}

	public void setChecked(boolean checked){
		this.checked = checked;
		if (res.length > 1) {
			img.setBackgroundResource(checked ? res[1] : res[0]);
		}
		text.setTextColor(checked ? resColor[1] : resColor[0]);
	}

	@Override
	public void setOnClickListener(OnClickListener onClickListener){
		super.setOnClickListener(onClickListener);
	}

	public void setText(String text) {
		this.text.setText(text);
	}

	/**
	 * Reads res[0] when unchecked and res[1] when checked, so an array with only one entry works
	 * only while the button stays unchecked.
	 */
	public void setImgRes(int[] res) {
		this.res = res;
		img.setBackgroundResource(checked ? res[1] : res[0]);

	}

}
