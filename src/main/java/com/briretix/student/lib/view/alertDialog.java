/*
 * A one-button message dialog built from a fixed layout, with the title, message and button text
 * given as strings or resource ids. The button calls an optional callback and shows a pressed
 * color while it is touched.
 */
package com.briretix.student.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.briretix.student.lib.R;

public class alertDialog extends Dialog implements View.OnClickListener,View.OnTouchListener {

    TextView title;
    TextView content;
    TextView ok;

    Context context;

    OnClickListener listener;

    protected alertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public alertDialog(Context context,int themeResId){
        super(context, themeResId);
        init(context);
    }

    public alertDialog(Context context){
        super(context);
        init(context);
    }

    public alertDialog(Context context,String title,String content,String ok){
        super(context);
        init(context);
        this.title.setText(title);
        this.content.setText(content);
        this.ok.setText(ok);
    }
    public alertDialog(Context context,int title,int content,int ok){
        super(context);
        init(context);
        this.title.setText(title);
        this.content.setText(content);
        this.ok.setText(ok);
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    /**
     * requestWindowFeature has to come before setContentView, and the views can only be found
     * after the layout is set. Every constructor therefore runs this in this order.
     */
    private void init(Context context){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        setContentView(R.layout.dialog_alert);

        title = (TextView) this.findViewById(R.id.title);
        content = (TextView) this.findViewById(R.id.content);
        ok = (TextView) this.findViewById(R.id.ok);

        ok.setOnClickListener(this);

        ok.setOnTouchListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.ok:
                // When a callback is set, it is called instead of dismissing, so closing the
                // dialog becomes the callback's job. Without one, the button just dismisses.
                if(listener!=null){
                    listener.onOk();
                }
                else{
                    this.dismiss();
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.ok:
                // ACTION_UP restores the white background and dark text. Every other action, such
                // as a press or a move, shows the pressed color with white text.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    ok.setBackgroundResource(R.color.white);
                    ok.setTextColor(Color.parseColor("#333333"));
                }
                else{
                    ok.setBackgroundResource(R.color.pdefault);
                    ok.setTextColor(ContextCompat.getColor(context,R.color.white));
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the button's click handling still runs
        // and onClick fires.
        return false;
    }

    public interface OnClickListener{
        void onOk();
    }
}
