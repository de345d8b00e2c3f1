/*
 * Shows the signed-in student's profile from the app's stored TStudent in editable fields, and
 * lets the student save profile edits or change the password through remote calls. onCreateView
 * binds the views and fills them. afterTextChanged enables the password button only while all
 * three password fields hold text. onClick validates the input and sends one of two requests
 * through ThriftService, and their callbacks switch back to the UI thread to show a toast. Profile
 * edits are written into the shared TStudent before the call is made, and the error path restores
 * a deep copy taken beforehand.
 */
package com.briretix.student.lib.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.view.MyToast;
import com.briretix.thrift.gen.TStudent;
import com.briretix.util.InputCheck;
import com.briretix.util.MD5;

import org.apache.log4j.Logger;

/**
 * One instance serves as click listener for both buttons and as text watcher for all three
 * password fields, so each callback first works out which view or state it is dealing with.
 */
public class userInfoFragment extends BaseFragment implements View.OnClickListener, TextWatcher{
EditText user_name;
EditText user_phone, user_email, user_school;
EditText origin_pwd, new_pwd, reinput_pwd; 
TextView grade;
Button update_pwd;
View view;
TextView tv_email;
TextView tv_phone;
    
    Logger logger = Logger.getLogger(userInfoFragment.class);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    // Every field below is bound here, and onClick and afterTextChanged read them, so those
	    // callbacks depend on this method having run first.
	    view = inflater.inflate(R.layout.fragment_user_info, container, false);
		view.findViewById(R.id.update_user_info).setOnClickListener(this);
		view.findViewById(R.id.update_pwd).setOnClickListener(this);
		user_name = (EditText) view.findViewById(R.id.user_name);
		grade = (TextView) view.findViewById(R.id.grade);
		user_phone = (EditText) view.findViewById(R.id.phone);
		user_email = (EditText) view.findViewById(R.id.email);
		user_school = (EditText) view.findViewById(R.id.school);
		origin_pwd = (EditText) view.findViewById(R.id.origin_pwd);
		new_pwd = (EditText) view.findViewById(R.id.new_pwd);
		reinput_pwd = (EditText) view.findViewById(R.id.reinput_pwd);
		tv_email = (TextView) view.findViewById(R.id.tv_email);
		tv_phone = (TextView) view.findViewById(R.id.tv_phone);
		
		TStudent userInfo = (TStudent) app.getUserInfo();
		
		user_name.setText(userInfo.getName());
		// The profile is a ';'-separated string and only its first segment is shown: "Grade 8;x"
		// shows "Grade 8". An empty or null profile leaves the grade view unchanged.
		if (!TextUtils.isEmpty(userInfo.getProfile()))
			grade.setText(userInfo.getProfile().split(";")[0]);
		user_phone.setText(userInfo.getMobile());
		user_email.setText(userInfo.getEmail());
		user_school.setText(userInfo.getSchool());
		
		origin_pwd.addTextChangedListener(this);
		new_pwd.addTextChangedListener(this);
		reinput_pwd.addTextChangedListener(this);
		
		update_pwd = (Button) view.findViewById(R.id.update_pwd);
		// The button starts out not clickable, and afterTextChanged makes it clickable once all
		// three password fields have text.
		update_pwd.setClickable(false);
		
		Drawable drawable= ContextCompat.getDrawable(getActivity(), R.drawable.remind);
		// setCompoundDrawables draws using the drawable's own bounds, so they are set to 16x16
		// here. The reminder icon is added next to the email label only when no email is stored.
		drawable.setBounds(0, 0, 16, 16);
		if(TextUtils.isEmpty(userInfo.getEmail())){
			tv_email.setCompoundDrawables(drawable, null, null, null);
		}
		
		
		// If the phone row is hidden, user_phone still holds the stored mobile, and onClick
		// validates and sends that value.
		if(!app.getShowPhone()){
			hidePhone();
		}
		return view;
	}

	private void hidePhone(){
		tv_phone.setVisibility(View.GONE);
		user_phone.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// The token is read once and passed as the last argument to either request.
		String token = app.getToken();
		switch (v.getId()) {
		case R.id.update_pwd:
			
			// The typed current password is hashed and compared with the hash the app keeps, so a
			// wrong old password is rejected without a server call.
			String opwd = MD5.getMD5(origin_pwd.getText().toString());
			if(!app.getPwdMd5().equals(opwd)){
				MyToast.makeText(getActivity(), R.string.origin_pwd_err, Toast.LENGTH_LONG).show();
				return ;
			}
			
			final String npwd = new_pwd.getText().toString();
			String rpwd = reinput_pwd.getText().toString();
			if(!npwd.equals(rpwd)){
				MyToast.makeText(getActivity(), R.string.reinput_pwd_err, Toast.LENGTH_LONG).show();
				return ;
			}
			// The length check runs only after the two new entries match: "abc" is rejected and
			// "abcd" passes.
			if(npwd.length() < 4)
			{
				MyToast.makeText(getActivity(), R.string.pwd_length_err, Toast.LENGTH_LONG).show();
				return ;
			}
			
			final int myid = app.getUserId();
            // Only the MD5 of the new password is sent, together with the user id and the token.
            ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPDATE_PWD, new Object[]{myid, MD5.getMD5(npwd), token}, new ExecutorCallback(){

                @Override
                public void success(final Object result) {
                    // The callback can arrive after the fragment has left its activity; in that
                    // case nothing runs, so no toast is shown and no hash is stored.
                    if(getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            // The result is cast to Boolean. Only true replaces the stored hash,
                            // so the next change is checked against the new password.
                            if((Boolean)result){
                                app.setPwdMd5(MD5.getMD5(npwd));
                            }
                            
                            MyToast.makeText(getActivity(), (Boolean)result ? R.string.update_succ : R.string.update_err, Toast.LENGTH_LONG).show();
                            
                        }
                    });
                }

                @Override
                public void error(Exception e) {
                    if(getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToast.makeText(getActivity(), R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                
            }));
            
			
			break;
		case R.id.update_user_info:
			// Email must pass InputCheck.isEmail. Phone is checked only when it is non-empty, and
			// name only needs to be non-empty.
			if(!InputCheck.isEmail(user_email.getText().toString())){
				MyToast.makeText(getActivity(), R.string.input_email_err, Toast.LENGTH_LONG).show();
				return ;
			}
			if(!TextUtils.isEmpty(user_phone.getText().toString()) && !InputCheck.isPhone(user_phone.getText().toString())){
				MyToast.makeText(getActivity(), R.string.input_phone_err, Toast.LENGTH_LONG).show();
				return ;
			}
			if(TextUtils.isEmpty(user_name.getText().toString())){
				MyToast.makeText(getActivity(), R.string.input_name_err, Toast.LENGTH_LONG).show();
				return ;
			}
			
			// student is the app's own object, so the setters below change app state at once,
			// before the server answers; old is the deep copy used to undo them.
			final TStudent student = (TStudent) app.getUserInfo();
			final TStudent old = student.deepCopy();
			student.setMobile(user_phone.getText().toString());
			student.setName(user_name.getText().toString());
			student.setEmail(user_email.getText().toString());
			student.setSchool(user_school.getText().toString());
			ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPDATE_USER_INFO, new Object[]{student, token}, new ExecutorCallback(){

                @Override
                public void success(final Object result) {
                    if(getActivity() != null){
                        // The server's returned object replaces the app's user info. This happens
                        // only while the activity is still attached.
                        app.setUserInfoWithOutToken(result);
                        getActivity().runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                                
                            MyToast.makeText(getActivity(), R.string.update_succ, Toast.LENGTH_LONG).show();
                            
                        }
                    });}
                }

                @Override
                public void error(Exception e) {
                    // The pre-edit copy is restored even when the activity is gone, but the edit
                    // fields keep showing the rejected text.
                    app.setUserInfoWithOutToken(old);
                    if(getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToast.makeText(getActivity(), R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                        }
                    });
                }}));
			
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs for whichever password field changed. The button's background and clickability
		// are switched together, so it looks enabled exactly when it can be pressed.
		if(!(TextUtils.isEmpty(origin_pwd.getText().toString()) || TextUtils.isEmpty(new_pwd.getText().toString()) || TextUtils.isEmpty(reinput_pwd.getText().toString()))){
			update_pwd.setBackgroundResource(R.drawable.bt_bg_user_info);
			update_pwd.setClickable(true);
		}else{
			update_pwd.setBackgroundResource(R.drawable.bt_bg_user_info_d);
			update_pwd.setClickable(false);
		}
		
	}
}
