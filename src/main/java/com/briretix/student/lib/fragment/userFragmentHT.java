/*
 * Shows the signed-in user's avatar, login name and editable display name, with a role-specific
 * child fragment below them: userFragmentT when app.isTeacher() is true, userFragmentS otherwise.
 * The edit button switches the name field between read-only and editable by swapping its key
 * listener, and confirming the edit sends the new name to the server. Tapping the avatar opens a
 * gallery/camera menu; the picked file goes to uploadImg, and the path the server returns is
 * passed to updateImg, which stores it on the user record. Activity results reach the picture
 * library through the listener set on BaseActivity in onCreateView and cleared in onDestroy. Exit
 * sends a device bind with an empty id, sets the stored password hash to an empty string and
 * returns to Login.
 */
package com.briretix.student.lib.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.BaseActivity;
import com.briretix.student.lib.activity.Login;
import com.briretix.student.lib.view.MyToast;
import com.briretix.student.lib.view.confirmDialog;
import com.briretix.thrift.gen.TStudent;
import com.briretix.thrift.gen.TTeacher;
import com.briretix.util.BriretixProp;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.List;

import net.soulwolf.image.picturelib.PictureFrom;
import net.soulwolf.image.picturelib.PictureProcess;
import net.soulwolf.image.picturelib.exception.CameraOpenException;
import net.soulwolf.image.picturelib.listener.OnPicturePickListener;

import org.apache.log4j.Logger;

public class userFragmentHT extends BaseFragment implements
		View.OnClickListener {
	Logger logger = Logger.getLogger(userFragmentHT.class);
	public static String ACTION_SHOW_NEWS_MSG="action_show_news_msg";
	ImageView user_img;
	View view;
	EditText user_name;
	TextView user_id;
	ImageButton ib_edit;
	/**
	 * Created in onCreateView and used both by the avatar menu and by the activity-result
	 * listener, so a pick started from the menu is finished by the same object when the result
	 * comes back.
	 */
	PictureProcess mPictureProcess;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		((BaseActivity)getActivity()).setListener(null);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the name from app on every resume, which replaces any text typed but not yet
		// confirmed.
		user_name.setText(app.getName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_user_ht, container, false);
		user_img=(ImageView) view.findViewById(R.id.user_img);
		ib_edit=(ImageButton) view.findViewById(R.id.ib_edit);
		user_name=(EditText) view.findViewById(R.id.user_name);
		user_id=(TextView) view.findViewById(R.id.user_id);
		String url=null;
		if(app.getAvatarUrl()!=null){
			url=BriretixProp.getFile_server()+app.getAvatarUrl().replaceAll("http://.*?/", "");
		}
		// default_a is the fallback image when no avatar URL is stored.
		UrlImageViewHelper.setUrlDrawable(user_img, url, R.drawable.default_a);
		user_id.setText(app.getUserLoginName());
		user_img.setOnClickListener(this);
		view.findViewById(R.id.ll_user_exit).setOnClickListener(this);
		ib_edit.setOnClickListener(this);
		// keep the key listener so editing can be switched back on later
		user_name.setTag(user_name.getKeyListener());
		// The field starts read-only: with no key listener it takes no typed input until the edit
		// button restores the saved one.
		user_name.setKeyListener(null);
		user_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Either the IME Done action or a hardware Enter key confirms the edit; any other
				// action returns false so the default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					updateUserName(true);
					return true;
				} else {
					return false;
				}
			}
		});
		mPictureProcess=new PictureProcess(getActivity());
		mPictureProcess.setOrientation(Configuration.ORIENTATION_PORTRAIT);
		((BaseActivity) getActivity()).setListener(new BaseActivity.listener() {
			@Override
			public void onActivityResultIn(int requestCode, int resultCode,
					Intent data) {
				// Hands every activity result to the picture library, which needs it to finish a
				// gallery or camera pick.
				mPictureProcess.onProcessResult(requestCode, resultCode, data);
			}
		});
		// Both role fragments are created on every call, but one is added only when the container
		// is empty.
		BaseFragment baseFragment=null;
		if(app.isTeacher()){
			baseFragment=new userFragmentT();
		}else{
			baseFragment=new userFragmentS();
		}
		// The child manager keeps the role's part with this fragment, so a recreated view finds
		// it there and adds no second one.
		if(getChildFragmentManager().findFragmentById(R.id.fl_content)==null){
			getChildFragmentManager().beginTransaction()
					.add(R.id.fl_content, baseFragment).commit();
		}
		return view;
	}

	/**
	 * Sends the edited name with the user record and token; teachers and students use different
	 * method ids.
	 */
	private void updateUserName(final String userName){
		// The user object and the current name are captured before the change, so the error
		// callback can roll the name back.
		final Object userInfo=app.getUserInfo();
		final String oldName=app.getName();
		int methodId = DynamicClient.METHOD_UPDATE_USER_INFO;
		// Changes the cached user object in place before the call; an error puts the old name back.
		if(app.isTeacher()){
			methodId = DynamicClient.METHOD_UPDATE_USER_INFO_T;
			((TTeacher) userInfo).setName(userName);
		}else{
			((TStudent) userInfo).setName(userName);
		}
		// The server gets the whole user object plus the session token. Each callback checks
		// getActivity() before touching the UI, because the fragment may already be detached when
		// the reply arrives.
		ThriftService.getInstance().executor(
				DynamicClient.createExecutor(methodId,
						new Object[] { userInfo ,app.getToken()},
						new ExecutorCallback() {

							@Override
							public void success(final Object result) {
								if (getActivity() != null) {
									// The record the server returns becomes the cached user info.
									// This happens only while the fragment is attached; otherwise
									// the cache keeps the locally changed object.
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
								// Picks the cast from the object's type rather than the role flag,
								// and writes back the name that app.getName() returned before the
								// call.
								if(userInfo instanceof TTeacher){
									((TTeacher) userInfo).setName(oldName);
								}else{
									((TStudent) userInfo).setName(oldName);
								}
								if (getActivity() != null) {
									getActivity().runOnUiThread(new Runnable() {

										@Override
										public void run() {
											MyToast.makeText(getActivity(),
													R.string.dialog_content_network_err,
													Toast.LENGTH_LONG).show();
										}
									});
								}
							}
						}));
	}
	
	/**
	 * Saves a new avatar path on the cached user record and sends the record with the token, in
	 * the same way updateUserName(String) does for names. url is the path returned by the upload
	 * and is relative to the file server.
	 */
	private void updateImg(final String url){
		Object userInfo=app.getUserInfo();
		final String oldUrl=app.getAvatarUrl();
		int methodId = DynamicClient.METHOD_UPDATE_USER_INFO;
		if(app.isTeacher()){
			methodId = DynamicClient.METHOD_UPDATE_USER_INFO_T;
			TTeacher teacher=(TTeacher) userInfo;
			teacher.avatarUrl=url;
		}else{
			TStudent student=(TStudent) userInfo;
			student.avatarUrl=url;
		}
		ThriftService.getInstance().executor(
				DynamicClient.createExecutor(methodId,
						new Object[] { userInfo ,app.getToken()},
						new ExecutorCallback() {

							@Override
							public void success(final Object result) {
								if (getActivity() != null) {
									app.setUserInfoWithOutToken(result);
									getActivity().runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											// The path is relative, so the file-server prefix is
											// added here, as onCreateView does for the stored
											// avatar.
											UrlImageViewHelper.setUrlDrawable(user_img, BriretixProp.getFile_server()+url);
											MyToast.makeText(getActivity(), R.string.update_succ, Toast.LENGTH_LONG).show();											
										}
									});
								}
							}

							@Override
							public void error(Exception e) {
								// the record keeps the avatar the server has
								if(app.isTeacher()){
									((TTeacher) app.getUserInfo()).avatarUrl=oldUrl;
								}else{
									((TStudent) app.getUserInfo()).avatarUrl=oldUrl;
								}
								if (getActivity() != null) {
									getActivity().runOnUiThread(new Runnable() {

										@Override
										public void run() {
											MyToast.makeText(getActivity(),
													R.string.dialog_content_network_err,
													Toast.LENGTH_LONG).show();
										}
									});
								}
							}
						}));
	}
	
	/**
	 * Reads the whole file into memory in 2 KB chunks and uploads it as a .jpg avatar; the
	 * returned path is passed to updateImg. A local read failure is logged and shown.
	 */
	private void uploadImg(String path){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try (FileInputStream fis = new FileInputStream(path)) {
			byte[] buffer = new byte[2048];
			int length = -1;
			while ((length = fis.read(buffer)) != -1) {
				baos.write(buffer, 0, length);
			}
			// The upload starts only after the whole file is in memory. Its arguments are the file
			// extension, a category label, the bytes and the token.
			ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPLOAD_FILE,
							new Object[]{".jpg", "userAvatar",ByteBuffer.wrap(baos.toByteArray()),app.getToken()}, new ExecutorCallback() {
								
								@Override
								public void success(Object result) {
									// The result is cast to String and used as the new avatar
									// path, so the avatar is only stored on the user record after
									// the upload succeeds.
									updateImg((String) result);
								}
								
								@Override
								public void error(Exception e) {
									logger.error(e);
									if (getActivity() != null) {
										getActivity().runOnUiThread(new Runnable() {

											@Override
											public void run() {
												MyToast.makeText(getActivity(),
														R.string.dialog_content_network_err,
														Toast.LENGTH_LONG).show();
											}
										});
									}
								}
							}));
		} catch (Exception e) {
			// Reached when opening or reading the file fails, or when scheduling the upload
			// throws.
			logger.error(e);
			MyToast.makeText(getActivity(), R.string.update_err, Toast.LENGTH_LONG).show();
		}
	
	}
	
	/**
	 * sure == true ends editing and sends the name; false starts editing. onClick passes whether
	 * the field is currently editable, so each tap on ib_edit flips the state, while the Done
	 * action always passes true.
	 */
	private void updateUserName(boolean sure) {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (sure) {
			ib_edit.setImageResource(R.drawable.icon_edit);
			user_name.setKeyListener(null);
			user_name.setCursorVisible(false);
			imm.hideSoftInputFromWindow(user_name.getWindowToken(), 0);
			// The text is sent as it is, even when it is unchanged or empty.
			updateUserName(user_name.getText().toString());
		} else {
			ib_edit.setImageResource(R.drawable.icon_edit_ok);
			// Restores the key listener that onCreateView saved in the view's tag.
			user_name.setKeyListener((KeyListener) user_name.getTag());
			user_name.requestFocus();
			user_name.setCursorVisible(true);
			// Puts the cursor after the last character, so typing continues the existing name.
			user_name.setSelection(user_name.length());
			imm.showSoftInput(user_name, InputMethodManager.SHOW_IMPLICIT);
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

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (v.getId()) {
		case R.id.ib_edit:
			// A non-null key listener means the field is being edited, so this tap confirms the
			// edit; otherwise it starts one.
			updateUserName(user_name.getKeyListener()!=null);
			break;
		case R.id.ll_user_exit:
			final confirmDialog dialog=new confirmDialog(getActivity(), R.string.exit_dialog_title, R.string.exit_dialog_content, R.string.ok, R.string.cancel);
			dialog.show();
			dialog.setOnClickListener(new confirmDialog.OnClickListener() {
				
				@Override
				public void onOk() {
					// The bind call is not awaited. Its result is only logged, and logout goes on
					// at once.
					ThriftService
					.getInstance()
					.executor(
							DynamicClient
									.createExecutor(
											DynamicClient.METHOD_BIND_DEVICE,
											new Object[] { "",
													app.getToken()}, new ExecutorCallback() {
	
												@Override
												public void success(Object result) {
													logger.debug("bind device " + result);
												}
	
												@Override
												public void error(Exception e) {
													logger.debug(e);										
												}
											})
								);
					// Empties the stored password hash, then opens Login and finishes the host
					// activity; the dialog is not dismissed first because the activity closes.
					app.setPwdMd5("");
					startActivity(new Intent(getActivity(), Login.class));
					getActivity().finish();
				}
				
				@Override
				public void onCancel() {
					dialog.dismiss();
				}
			});
			break;
		case R.id.user_img:
			AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
			builder.setItems(getResources().getStringArray(R.array.photo_menu), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface menuDialog, int which) {
					// Item 0 picks from the gallery and item 1 opens the camera. Both turn on
					// clipping and allow a single picture, so onSuccess only needs the first
					// entry. Any other index only closes the menu.
					if(which==0){
						mPictureProcess.setPictureFrom(PictureFrom.GALLERY);
						mPictureProcess.setClip(true);
						mPictureProcess.setMaxPictureCount(1);
						mPictureProcess.execute(mPicturePickListener);
					}else if(which==1){
						mPictureProcess.setPictureFrom(PictureFrom.CAMERA);
						mPictureProcess.setClip(true);
						mPictureProcess.setMaxPictureCount(1);
						mPictureProcess.execute(mPicturePickListener);
					}
					menuDialog.dismiss();
				}
			});
			builder.show();
			break;
		}
	}
	
	OnPicturePickListener mPicturePickListener=new OnPicturePickListener() {

		@Override
		public void onSuccess(List<String> pictures) {
			logger.debug(pictures);
			// Only the first path is used, matching the maximum count of 1 set in the menu.
			uploadImg(pictures.get(0));
		}

		@Override
		public void onError(Exception e) {
			logger.debug(e);
			// Only a failure to open the camera is shown to the user; other errors are only
			// logged.
			if (e instanceof CameraOpenException) {
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							MyToast.makeText(getActivity(), R.string.err_open_camera,Toast.LENGTH_SHORT)
									.show();
						}
					});
				}
			}
		}
	};
}
