/*
 * A list-choice dialog: a JSONArray of items fills a list through chooseAdapter, and each tapped
 * row is passed to the adapter. The confirm button hands the adapter's checked items to an
 * optional callback and gives touch feedback by swapping its colors.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.adapter.chooseAdapter;

import org.json.JSONArray;

public class chooseDialog extends Dialog implements View.OnClickListener,View.OnTouchListener {

    TextView title;
    ListView content;
    TextView ok;

    Context context;

    OnClickListener listener;
    JSONArray items;
    chooseAdapter adapter;

    protected chooseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public chooseDialog(Context context,int themeResId){
        super(context, themeResId);
        init(context);
    }

    public chooseDialog(Context context){
        super(context);
        init(context);
    }

    /**
     * Only this constructor, and the resource-id one that delegates to it, creates the adapter and
     * gives it items. The list gets the adapter before the data is set.
     */
    public chooseDialog(Context context,String title,JSONArray items,String ok){
        super(context);
        init(context);
        this.items = items;
        this.title.setText(title);
        this.ok.setText(ok);

        adapter = new chooseAdapter(context);
        content.setAdapter(adapter);
        adapter.setData(items);
    }
    public chooseDialog(Context context,int title,JSONArray items,int ok){
        // Resolves both ids to strings first, so all setup runs in the string constructor.
        this(context,context.getString(title),items,context.getString(ok));
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    private void init(Context context){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        setContentView(R.layout.dialog_choose);

        title = (TextView) this.findViewById(R.id.title);
        ok = (TextView) this.findViewById(R.id.ok);
        content = (ListView) this.findViewById(R.id.content);

        content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Passes the tapped row index to the adapter, whose getChecked result is what
                // onClick later reports.
                adapter.setChecked(position);
            }
        });

        ok.setOnClickListener(this);

        ok.setOnTouchListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.ok:
                // With a callback set, the checked items go to it and the dialog stays open. With
                // none, the choice is dropped and the dialog dismisses.
                if(listener!=null){
                    listener.onOk(adapter.getChecked());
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
                // ACTION_UP restores the white background and dark text, and any other action
                // shows the pressed color with white text.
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

        // Not consuming the touch lets the click reach onClick after the color change.
        return false;
    }

    public interface OnClickListener{
        void onOk(JSONArray items);
    }
}
