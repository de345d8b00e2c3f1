/*
 * Helpers for Android progress dialogs. show gives an indeterminate dialog that cannot be
 * cancelled. showProgress shows a plain horizontal bar from 0 to 100 and returns it so the caller
 * can set progress.
 */
package com.briretix.student.lib.view;

import android.app.ProgressDialog;
import android.content.Context;

public class progressDialog extends ProgressDialog {
    public progressDialog(Context context) {
        super(context);
    }

    public progressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressDialog show(final Context context,String title, String content){
        return show(context, title, content, true, false);
    }

    public static ProgressDialog showProgress(Context context,String title,String content){
        ProgressDialog dialog;
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setProgress(0);
        dialog.setMax(100);
        dialog.show();
        return dialog;
    }
}
