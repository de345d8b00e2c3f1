/*
 * A two-button confirm dialog whose title, message, confirm and cancel texts come from strings or
 * resource ids. Both buttons share one click handler that routes to onOk or onCancel of an
 * optional callback. They also share one touch handler that gives each a pressed color while held.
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

public class confirmDialog extends Dialog implements View.OnClickListener,View.OnTouchListener {

    TextView title;
    TextView content;
    TextView ok;
    TextView cancel;

    Context context;

    OnClickListener listener;

    protected confirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public confirmDialog(Context context,int themeResId){
        super(context, themeResId);
        init(context);
    }

    public confirmDialog(Context context){
        super(context);
        init(context);
    }

    public confirmDialog(Context context,String title,String content,String ok,String cancel){
        super(context);
        init(context);
        this.title.setText(title);
        this.content.setText(content);
        this.ok.setText(ok);
        this.cancel.setText(cancel);
    }
    public confirmDialog(Context context,int title,int content,int ok,int cancel){
        super(context);
        init(context);
        this.title.setText(title);
        this.content.setText(content);
        this.ok.setText(ok);
        this.cancel.setText(cancel);
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    /**
     * The no-title window feature must be requested before setContentView, and the view lookups
     * and listener wiring need the layout in place.
     */
    private void init(Context context){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        setContentView(R.layout.dialog_confirm);

        title = (TextView) this.findViewById(R.id.title);
        content = (TextView) this.findViewById(R.id.content);
        ok = (TextView) this.findViewById(R.id.ok);
        cancel = (TextView) this.findViewById(R.id.cancel);

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        ok.setOnTouchListener(this);
        cancel.setOnTouchListener(this);
    }

    @Override
    public void onClick(View view) {
        // No click here dismisses the dialog. Without a callback both buttons do nothing, and with
        // one, closing is left to onOk or onCancel.
        if(listener!=null) {
            switch (view.getId()) {
                case R.id.ok:
                    listener.onOk();
                    break;
                case R.id.cancel:
                    listener.onCancel();
                    break;
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Each button is matched by its own id, so only the touched one changes look. ACTION_UP
        // gives a white background with dark text, and any other action gives the pressed color
        // with white text.
        switch (view.getId()) {
            case R.id.ok:
                if(event.getAction() == MotionEvent.ACTION_UP){
                    ok.setBackgroundResource(R.color.white);
                    ok.setTextColor(Color.parseColor("#333333"));
                }
                else{
                    ok.setBackgroundResource(R.color.pdefault);
                    ok.setTextColor(ContextCompat.getColor(context,R.color.white));
                }
                break;
            case R.id.cancel:
                if(event.getAction() == MotionEvent.ACTION_UP){
                    cancel.setBackgroundResource(R.color.white);
                    cancel.setTextColor(Color.parseColor("#333333"));
                }
                else{
                    cancel.setBackgroundResource(R.color.pdefault);
                    cancel.setTextColor(ContextCompat.getColor(context,R.color.white));
                }
                break;
        }

        // False keeps the touch unconsumed, so the click listener still fires and reaches onClick.
        return false;
    }

    /**
     * Callback for the two buttons; the implementer decides whether to dismiss.
     */
    public interface OnClickListener{
        void onOk();
        void onCancel();
    }
}
