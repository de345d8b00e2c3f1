/*
 * Lets the signed-in teacher change the phone number stored in their profile. onCreateView fills
 * the field from the app's cached phone and wires the save button to onClick. onClick validates
 * the number, writes it into the cached teacher object, and sends that object with the session
 * token through the shared ThriftService. The callbacks either keep the server's copy of the
 * profile or put the old number back, then post a toast on the UI thread.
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

public class modifyPhoneFragment extends BaseFragment implements View.OnClickListener {
    Logger logger = Logger.getLogger(modifyPhoneFragment.class);

    View view;

    EditText phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_modify_phone, container, false);

        // The field is pre-filled from app.getPhone(), so an unchanged save sends the current
        // number again.
        phone=(EditText)view.findViewById(R.id.tv_phone);
        phone.setText(app.getPhone());

        view.findViewById(R.id.save).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.save:
                // Validation runs before anything is changed, so a rejected number leaves the
                // cached profile untouched and sends no request.
                if(!InputCheck.isPhone(phone.getText().toString())){
                    MyToast.makeText(getActivity(), R.string.input_phone_err, Toast.LENGTH_LONG).show();
                    return;
                }
                // The cached user-info object is cast to TTeacher and edited in place. From here
                // until a callback runs, the app's profile already holds the new number.
                TTeacher teacher=(TTeacher)app.getUserInfo();
                // The previous number is kept so the error callback can put it back into the same
                // object.
                final String old=teacher.getMobile();
                teacher.setMobile(phone.getText().toString());
                ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPDATE_USER_INFO_T,new Object[]{teacher,app.getToken()},new ExecutorCallback() {
                    @Override
                    public void success(Object result) {
                        // The callbacks check getActivity() so nothing touches the activity once
                        // the fragment is detached. In the success case this also skips storing
                        // the server result.
                        if(getActivity()!=null){
                            // The object the server returns replaces the cached user info, while
                            // the stored session token is kept as it is.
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
                        // On failure the mobile field is restored before the attach check. The
                        // cached profile reverts even when no toast can be shown.
                        teacher.setMobile(old);
                        if(getActivity()!=null){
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
