/*
 * Runs the profile screen: it shows the avatar, display name and login name, embeds a teacher or
 * student child fragment, and lets the user change the avatar or log out. Changing the avatar is a
 * chain: onClick offers gallery or camera through PictureProcess, the pick listener passes the
 * first path to uploadImg, which uploads the file bytes, and on success updateImg writes the
 * returned path into the user record and sends that record to the server. PictureProcess gets its
 * results through the host activity, so onCreateView installs a BaseActivity listener that
 * forwards them and onDestroy clears it. Network callbacks check getActivity before posting any
 * message to the UI thread.
 */
package com.briretix.student.lib.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class userFragment extends BaseFragment implements View.OnClickListener  {
    ImageView user_img;
    TextView user_name, user_id;
    Logger logger = Logger.getLogger(userFragment.class);

    public static String ACTION_SHOW_NEWS_MSG = "action_show_news_msg";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Clearing the listener stops the activity from forwarding results to this fragment's
     * PictureProcess after it is gone.
     */
    @Override
    public void onDestroy() {
        ((BaseActivity)getActivity()).setListener(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name is re-read from app on every resume, while the avatar and login name are set
        // only in onCreateView.
        user_name.setText(app.getName());
    }

    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user, container, false);
        user_img = (ImageView) view.findViewById(R.id.user_img);
        user_name = (TextView) view.findViewById(R.id.user_name);
        user_id = (TextView) view.findViewById(R.id.user_id);
        // Stays null when no avatar is stored; default_a is passed as the placeholder image.
        String url = null;
        if (app.getAvatarUrl() != null) {
            // keep only the path and put the file server prefix before it
            url = BriretixProp.getFile_server() + app.getAvatarUrl().replaceAll("http://.*?/", "");
        }
        UrlImageViewHelper.setUrlDrawable(user_img, url, R.drawable.default_a);
        user_id.setText(app.getUserLoginName());
        user_img.setOnClickListener(this);
        view.findViewById(R.id.ll_user_exit).setOnClickListener(this);

        // Portrait orientation is set on the picker before any pick starts; this object is used by
        // both menu choices in onClick.
        mPictureProcess = new PictureProcess(getActivity());
        mPictureProcess.setOrientation(Configuration.ORIENTATION_PORTRAIT);
        ((BaseActivity)getActivity()).setListener(new BaseActivity.listener() {
            @Override
            public void onActivityResultIn(int requestCode, int resultCode, Intent data) {
                // Every activity result is handed over; matching the request code is left to
                // PictureProcess.
                mPictureProcess.onProcessResult(requestCode,resultCode,data);
            }
        });
        // A new child is built on each view creation but only added when the container is empty,
        // so a recreated view keeps the existing one.
        BaseFragment fragment;
        if (app.isTeacher()) {
            fragment = new userFragmentT();
        }
        else {
            fragment = new userFragmentS();
        }

        // the child manager keeps the role's part with this fragment; a recreated view finds it there
        if (getChildFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
        return view;
    }

    /**
     * Writes the new path into the record from app.getUserInfo and sends the whole record with the
     * token; oldUrl is kept so error can put the field back. The url is relative to the file
     * server, as the success branch prefixes it.
     */
    private void updateImg(final String url) {
        final Object userInfo = app.getUserInfo();
        final String oldUrl = app.getAvatarUrl();
        int method;
        // isTeacher must match the record's type, since the cast below and the update method are
        // chosen from it.
        if (app.isTeacher()) {
            method = DynamicClient.METHOD_UPDATE_USER_INFO_T;
            TTeacher teacher = (TTeacher) userInfo;
            teacher.avatarUrl = url;
        }
        else {
            method = DynamicClient.METHOD_UPDATE_USER_INFO;
            TStudent student = (TStudent) userInfo;
            student.avatarUrl = url;
        }
        ThriftService.getInstance().executor(DynamicClient.createExecutor(method, new Object[]{userInfo, app.getToken()}, new ExecutorCallback() {
            @Override
            public void success(final Object result) {
                if (getActivity() != null) {
                    // Stores the record the server returned, then posts the image and toast to the
                    // UI thread; nothing is shown if the fragment is detached.
                    app.setUserInfoWithOutToken(result);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UrlImageViewHelper.setUrlDrawable(user_img, BriretixProp.getFile_server() + url);
                            MyToast.makeText(getActivity(), R.string.update_succ, Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }

            @Override
            public void error(final Exception e) {
                // the record keeps the avatar the server has
                if (userInfo instanceof TTeacher) {
                    ((TTeacher) userInfo).avatarUrl = oldUrl;
                } else {
                    ((TStudent) userInfo).avatarUrl = oldUrl;
                }
                // The rollback above runs even when detached; only the message needs an activity.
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
    }
    /**
     * Reads the whole picked file into memory and uploads it as a ".jpg" in the "userAvatar"
     * group; the returned String path goes to updateImg. Read failures raise update_err here,
     * while network failures show the network message from the callback.
     */
    private void uploadImg(String path) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[2048];
            int len = 0;
            // For example, a 5000-byte file is read as 2048, 2048 and 904 bytes, then read returns
            // -1 and the loop stops.
            while((len = in.read(buffer)) != -1){
                buf.write(buffer,0,len);

            }
            // The bytes are copied out by toByteArray before the request, and the stream is closed
            // when the try block ends.
            ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_UPLOAD_FILE, new Object[]{".jpg","userAvatar",
                    ByteBuffer.wrap(buf.toByteArray()),app.getToken()},new ExecutorCallback() {
                @Override
                public void success(Object result) {
                    updateImg((String)result);
                }

                @Override
                public void error(Exception e) {
                    logger.error(e);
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
        }
        catch (Exception e) {
            logger.error(e);
            MyToast.makeText(getActivity(), R.string.update_err, Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_img:
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                builder.setItems(getResources().getStringArray(R.array.photo_menu), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 picks from the gallery and 1 opens the camera, in the order of
                        // photo_menu; both crop and allow one picture, and any other index only
                        // dismisses the dialog.
                        if (which == 0) {
                            mPictureProcess.setPictureFrom(PictureFrom.GALLERY);
                            mPictureProcess.setClip(true);
                            mPictureProcess.setMaxPictureCount(1);
                            mPictureProcess.execute(mPicturePickListener);
                        }
                        else if (which == 1) {
                            mPictureProcess.setPictureFrom(PictureFrom.CAMERA);
                            mPictureProcess.setClip(true);
                            mPictureProcess.setMaxPictureCount(1);
                            mPictureProcess.execute(mPicturePickListener);
                        }
                        dialog.dismiss();
                    }
                });
                builder.show();

                break;
            case R.id.ll_user_exit: {
                // The confirm dialog gates logout; cancelling just closes it.
                confirmDialog dialog = new confirmDialog(getActivity(), R.string.exit_dialog_title, R.string.exit_dialog_content, R.string.ok, R.string.cancel);
                dialog.show();
                dialog.setOnClickListener(new confirmDialog.OnClickListener() {
                    @Override
                    public void onOk() {
                        // bind an empty device id before logging out
                        ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_BIND_DEVICE, new Object[]{"", app.getToken()}, new ExecutorCallback() {
                            @Override
                            public void success(Object result) {
                                // The device binding result is only logged; logout below goes on
                                // without waiting for it.
                                logger.debug("bind device " + result);
                            }

                            @Override
                            public void error(Exception e) {
                                logger.debug(e);
                            }
                        }));
                        // Clearing the stored password hash, then finishing the host activity
                        // after opening Login, ends the session on this device.
                        app.setPwdMd5("");
                        startActivity(new Intent(getActivity(), Login.class));
                        getActivity().finish();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });

            }
            break;

        }
    }

    PictureProcess mPictureProcess;

    /**
     * With the picker set to one picture, only the first path is uploaded.
     */
    OnPicturePickListener mPicturePickListener = new OnPicturePickListener() {
        @Override
        public void onSuccess(List<String> pictures) {
            logger.debug(pictures);
            uploadImg(pictures.get(0));
        }

        @Override
        public void onError(Exception e) {
            logger.debug(e);
            // Only a camera that fails to open is shown to the user; other errors are just logged.
            if (e instanceof CameraOpenException && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.makeText(getActivity(), R.string.err_open_camera, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
