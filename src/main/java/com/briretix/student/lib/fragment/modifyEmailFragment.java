/*
 * Prefills the email field from app. On save it checks the format, writes the new address into the
 * teacher object from app.getUserInfo and sends that object. On success, app's user info is
 * replaced by the server's result and a toast is shown; on failure, the old address is written
 * back into the object. The lifecycle overrides other than onCreateView and onClick only call
 * super.
 */
package com.briretix.student.lib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.view.MyToast;
import com.briretix.thrift.gen.TTeacher;
import com.briretix.util.InputCheck;

import org.apache.log4j.Logger;

/**
 * Edits the signed-in user's email and saves it through call METHOD_UPDATE_USER_INFO_T with the session token.
 */
public class modifyEmailFragment extends BaseFragment implements View.OnClickListener{

    Logger logger = Logger.getLogger(modifyEmailFragment.class);

    EditText email;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_modify_email, container, false);
        email = (EditText)view.findViewById(R.id.email);
        // Shows the app's current email so the user can edit it rather than retype it.
        email.setText(app.getEmail());
        view.findViewById(R.id.save).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.save:
                // An invalid address stops here with a toast, and the stored user info is left
                // untouched.
                if (!InputCheck.isEmail(email.getText().toString())){
                    MyToast.makeText(getActivity(),R.string.input_email_err,Toast.LENGTH_LONG).show();
                }else {
                    // The stored user info must be a TTeacher; any other type throws
                    // ClassCastException here.
                    TTeacher teacher = (TTeacher) app.getUserInfo();
                    // Changes the stored user object in place before the call; a failed save puts
                    // the old email back.
                    final String old = teacher.getEmail();
                    teacher.setEmail(email.getText().toString());
                    ThriftService.getInstance().
                            executor(
                                    DynamicClient.createExecutor(
                                            DynamicClient.METHOD_UPDATE_USER_INFO_T,
                                            new Object[]{teacher, app.getToken()},
                                            new ExecutorCallback() {
                                                @Override
                                                public void success(Object result) {
                                                    if (getActivity() != null) {
                                                        // Replaces the app's user info with the object the
                                                        // server returns while keeping the token. This step
                                                        // and the toast are skipped if the fragment is
                                                        // detached, and the in-place email change then
                                                        // remains.
                                                        app.setUserInfoWithOutToken(result);
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                MyToast.makeText(getActivity(),R.string.update_succ,Toast.LENGTH_LONG).show();
                                                            }
                                                        });
                                                    }
                                                }

                                                @Override
                                                public void error(Exception e) {
                                                    // Runs whether or not the fragment is still
                                                    // attached, so the in-memory email is restored even
                                                    // when no toast can be shown.
                                                    teacher.setEmail(old);
                                                    if(getActivity() != null){
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                MyToast.makeText(getActivity(),R.string.dialog_content_network_err,Toast.LENGTH_LONG).show();
                                                            }
                                                        });

                                                    }
                                                }
                                            }
                                    ));
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
