/*
 * Edits the teacher's school. onCreateView fills the field from the saved user. Tapping save
 * writes the new text into the live TTeacher held by App, then sends that object with the token
 * through ThriftService's worker. On success the returned user replaces the stored one; on failure
 * the old school is put back. While the fragment is attached, a toast on the UI thread reports the
 * outcome.
 */
package com.briretix.student.lib.fragment;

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

/**
 * The teacher's school, saved through teacher_doUpdate as modifyPhoneFragment does for the phone.
 */
public class modifySchoolFragment extends BaseFragment implements View.OnClickListener {

    View view;

    EditText school;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_modify_school, container, false);

        school = (EditText) view.findViewById(R.id.et_school);
        school.setText(app.getSchool());

        view.findViewById(R.id.save).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // Precondition: this screen is reached only with a teacher logged in, since the
                // cast needs a TTeacher.
                TTeacher teacher = (TTeacher) app.getUserInfo();
                final String old = teacher.getSchool();
                // The live object is edited in place before the call, so other readers of
                // App.getUserInfo see the new school at once; error() undoes it.
                teacher.setSchool(school.getText().toString());
                ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPDATE_USER_INFO_T, new Object[]{teacher, app.getToken()}, new ExecutorCallback() {
                    @Override
                    public void success(Object result) {
                        // Both callbacks run on the worker thread. getActivity is null once the
                        // fragment is detached, and then the result is neither stored nor toasted.
                        if (getActivity() != null) {
                            // result is the user the call returned; it becomes the live and stored
                            // user while the token saved at login is kept.
                            app.setUserInfoWithOutToken(result);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyToast.makeText(getActivity(), R.string.update_succ, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void error(Exception e) {
                        // Puts the previous value back on the same object that was edited, so the
                        // live user drops the text that failed to save.
                        teacher.setSchool(old);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyToast.makeText(getActivity(), R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }));
                break;
            default:
                break;
        }
    }
}
