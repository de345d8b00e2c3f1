/*
 * Teacher part of the user screen: shows the app version and the stored phone, email and school.
 * Its rows open fragmentContainer with a fragment_content key and a title, for the password,
 * email, phone, about and school pages.
 */
package com.briretix.student.lib.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.fragmentContainer;
import com.briretix.util.Version;

import org.apache.log4j.Logger;

public class userFragmentT extends BaseFragment implements
		View.OnClickListener {
	Logger logger = Logger.getLogger(userFragmentT.class);
	View view;
	TextView version;
	TextView phone,email,school;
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
		// The contact fields are read from app on every resume rather than once in onCreateView,
		// so values changed on the pages opened below show up when the user returns.
		phone.setText(app.getPhone());
		email.setText(app.getEmail());
		school.setText(app.getSchool());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_user_t, container, false);
		view.findViewById(R.id.ll_modify_pwd).setOnClickListener(this);
		view.findViewById(R.id.ll_email).setOnClickListener(this);
		view.findViewById(R.id.ll_user_about).setOnClickListener(this);
		view.findViewById(R.id.ll_phone).setOnClickListener(this);
		view.findViewById(R.id.ll_school).setOnClickListener(this);
		version=(TextView) view.findViewById(R.id.tv_version);
		phone=(TextView) view.findViewById(R.id.tv_phone);
		email=(TextView) view.findViewById(R.id.tv_email);
		school=(TextView) view.findViewById(R.id.tv_school);
		
		// The version is filled in once, when the view is built, unlike the contact fields.
		version.setText(Version.getVersion(getActivity()));
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onClick(View v) {
		// One intent is built per click and its extras are chosen by the clicked row. A click on
		// any other id builds the intent but starts nothing.
		Intent intent=new Intent(getActivity(), fragmentContainer.class);
		switch (v.getId()) {
		case R.id.ll_modify_pwd:
			intent.putExtra("fragment_content", "modify_pwd");
			intent.putExtra("title", getString(R.string.modify_pwd));
			startActivity(intent);
			break;
		case R.id.ll_email:
			intent.putExtra("fragment_content", "modify_email");
			intent.putExtra("title", getString(R.string.user_complete));
			startActivity(intent);
			break;
		case R.id.ll_phone:
			intent.putExtra("fragment_content", "modify_phone");
			intent.putExtra("title", getString(R.string.user_phone));
			startActivity(intent);
			break;
		case R.id.ll_user_about:
			intent.putExtra("title", getString(R.string.about));
			intent.putExtra("fragment_content", "about");
			startActivity(intent);
			break;
		case R.id.ll_school:
			intent.putExtra("fragment_content", "modify_school");
			intent.putExtra("title", getString(R.string.school_info));
			startActivity(intent);
			break;
		}
	}
}
