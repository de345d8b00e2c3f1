/*
 * Lets a user change their password. onCreateView binds the old-password field, the new-password
 * field, a visibility toggle and the update button, all handled by onClick. Before any request,
 * the old password is checked on the device by comparing its MD5 with the hash held by the app,
 * and the new one must have at least four characters. The user id, the new password's MD5 and the
 * token go to the server through ThriftService. A true result also replaces the locally stored
 * hash.
 */
package com.briretix.student.lib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.view.MyToast;
import com.briretix.util.MD5;

import org.apache.log4j.Logger;

public class modifyPwdFragment extends BaseFragment implements View.OnClickListener {
    Logger logger = Logger.getLogger(modifyPwdFragment.class);

    View view;

    EditText pwd;
    EditText npwd;

    ImageView iv_visible;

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

    /**
     * Tracks whether the new-password field shows plain text. It starts false, which matches a
     * masked field, and only the visibility button flips it.
     */
    boolean visible=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_modify_pwd, container, false);

        pwd=(EditText)view.findViewById(R.id.pwd);
        npwd=(EditText)view.findViewById(R.id.npwd);
        iv_visible=(ImageView)view.findViewById(R.id.visible);
        iv_visible.setOnClickListener(this);

        view.findViewById(R.id.update_pwd).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.visible:
                // Each tap flips the flag, then derives the field's input type and the icon from
                // the new value. Two taps return to the masked state.
                visible=!visible;
                // TYPE_CLASS_TEXT is OR-ed with one password variation. The visible-password
                // variation shows the characters, and the plain password variation masks them.
                npwd.setInputType(InputType.TYPE_CLASS_TEXT | (visible?InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Moves the cursor to the end of the current text after the input type is swapped,
                // so typing continues after the existing characters.
                npwd.setSelection(npwd.length());
                iv_visible.setImageResource(visible?R.drawable.pwd_visibility:R.drawable.pwd_gone);
                break;
            case R.id.update_pwd:
                // The typed old password is hashed and compared with app.getPwdMd5(). A mismatch
                // stops here with an error toast, and no network call is made.
                String opwd=MD5.getMD5(pwd.getText().toString());
                if(!app.getPwdMd5().equals(opwd)){
                    MyToast.makeText(getActivity(),R.string.origin_pwd_err,Toast.LENGTH_LONG).show();
                    return;
                }
                final String npwdstr=npwd.getText().toString();
                // The length check counts characters of the raw new password. For example, "abc"
                // (3) is rejected and "abcd" (4) is accepted. The old-password check comes first,
                // so a wrong old password is reported even when the new one is also too short.
                if(npwdstr.length()<4){
                    MyToast.makeText(getActivity(),R.string.pwd_length_err,Toast.LENGTH_LONG).show();
                    return;
                }
                int myid=app.getUserId();
                ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPDATE_PWD_T,new Object[]{
                        myid,
                        MD5.getMD5(npwdstr),
                        app.getToken()
                },new ExecutorCallback() {
                    @Override
                    public void success(final Object result) {
                        if(getActivity()!=null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if((Boolean)result){
                                        // The stored hash is updated only after the server accepts
                                        // the change. The next old-password check on this screen
                                        // then compares against the new password.
                                        app.setPwdMd5(MD5.getMD5(npwdstr));
                                    }
                                    MyToast.makeText(getActivity(),(Boolean)result?R.string.update_succ:R.string.update_err,Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                    @Override
                    public void error(Exception e) {
                        // A network failure leaves the stored hash unchanged, so the old password
                        // still passes the local check.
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
