/*
 * Asks the server to reset a password for a user name and email. The reset button is enabled only
 * while both fields are non-empty, which afterTextChanged keeps up to date; a tap then checks the
 * email format and calls callReset with the user type set to student. If that call fails, the
 * error callback switches type to teacher and calls again, so one click makes at most two
 * requests, and the shared type field carries the retry state between them.
 */
package com.briretix.student.lib.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.view.alertDialog;
import com.briretix.thrift.gen.TUserType;
import com.briretix.util.InputCheck;

public class forgetPwdFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    public static final String EXTRA_USERNAME = "username";
    /* package */ EditText email;
    /* package */ EditText username;
    Button reset;
    TUserType type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_pwd, container, false);
        email = (EditText)view.findViewById(R.id.email);
        username = (EditText)view.findViewById(R.id.username);
        reset = (Button)view.findViewById(R.id.reset_pwd);
        // set before setClickable(false): setting a click listener makes the view clickable
        view.findViewById(R.id.reset_pwd).setOnClickListener(this);
        // The button starts disabled; from then on afterTextChanged toggles both its clickability
        // and its background.
        reset.setClickable(false);
        email.addTextChangedListener(this);
        username.addTextChangedListener(this);
        // Needs arguments to be set; a null or empty name falls back to app.getLoginName().
        String username = getArguments().getString(EXTRA_USERNAME);
        if(TextUtils.isEmpty(username)){
            username = app.getLoginName();
        }
        // The watcher is already attached, so this setText runs afterTextChanged; with the email
        // still empty, the button stays disabled.
        this.username.setText(username);
        return view;
    }

    private void callReset(){
        // Sends the current type, user name, email and a fixed "ZH" to call METHOD_RESET_PWD; type must be
        // set first, as onClick does.
        ThriftService.getInstance().
                executor(
                        DynamicClient.createExecutor(
                                DynamicClient.METHOD_RESET_PWD,
                                new Object[]{type, username.getText().toString(), email.getText().toString(), "ZH"},
                                new ExecutorCallback() {
                                    @Override
                                    public void success(final Object result) {
                                        // Skips the dialog if the fragment is no longer attached
                                        // to an activity.
                                        if(getActivity() != null){
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The result is cast to Boolean; false means the
                                                    // server refused, and it is shown with the same
                                                    // error text as a failed call.
                                                    boolean succ = ((Boolean)result).booleanValue();
                                                    alertDialog dialog = new alertDialog(getActivity(),
                                                            R.string.dialog_default_title,
                                                            succ?R.string.dialog_content_reset_pwd_succ:R.string.dialog_content_reset_pwd_err,
                                                            R.string.ok);
                                                    dialog.show();
                                                }
                                            });

                                        }
                                    }

                                    @Override
                                    public void error(Exception e) {
                                        // When the fragment is detached, nothing runs here,
                                        // including the teacher retry.
                                        if(getActivity() != null){
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // failed as a student: retry once as a teacher
                                                    if(TUserType.STUDENT.equals(type)){
                                                        type = TUserType.TEACHER;
                                                        callReset();
                                                    }else{
                                                        // Reached when the teacher attempt also fails: the
                                                        // first call errors as STUDENT, type becomes
                                                        // TEACHER, the second call errors, and this dialog
                                                        // shows.
                                                        alertDialog dialog = new alertDialog(getActivity(),
                                                                R.string.dialog_default_title,
                                                                R.string.dialog_content_reset_pwd_err,
                                                                R.string.ok);
                                                        dialog.show();
                                                    }
                                                }
                                            });

                                        }
                                    }
                                }
                        ));
    }

    @Override
    public void onClick(View v) {
        // An invalid email only shows a toast; no request is sent.
        if (!InputCheck.isEmail(email.getText().toString())){
            Toast.makeText(getActivity(),R.string.input_email_hint,Toast.LENGTH_LONG).show();
        }else {
            // Resets the type to student on every tap, so a teacher retry from an earlier tap does
            // not carry over.
            type = TUserType.STUDENT;
            callReset();
        }
    }

    /**
     * Left empty; this fragment needs only afterTextChanged from TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves both fields and rechecks both, so it does not matter which field
        // changed.
        if (TextUtils.isEmpty(email.getText().toString()) || TextUtils.isEmpty(username.getText().toString())){
            reset.setBackgroundResource(R.drawable.bt_bg_d);
            reset.setClickable(false);
        }else{
            reset.setBackgroundResource(R.drawable.bt_bg);
            reset.setClickable(true);
        }
    }
}
