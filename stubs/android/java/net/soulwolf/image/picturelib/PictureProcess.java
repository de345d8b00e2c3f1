// Stand-in for PictureChooseLib's PictureProcess: starts the system's gallery or camera for the activity
// and hands the picked picture's file path to the listener. It picks one picture and does not crop it.
package net.soulwolf.image.picturelib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import net.soulwolf.image.picturelib.exception.CameraOpenException;
import net.soulwolf.image.picturelib.listener.OnPicturePickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureProcess {
	private static final int REQUEST_CODE = 0x5e1;

	private final Activity activity;
	private PictureFrom from = PictureFrom.GALLERY;
	private OnPicturePickListener listener;

	public PictureProcess(Context context) {
		activity = (Activity) context;
	}

	public void setPictureFrom(PictureFrom from) {
		this.from = from;
	}

	public void setClip(boolean clip) {
		// no cropping in this stand-in
	}

	public void setMaxPictureCount(int count) {
		// this stand-in always picks one picture
	}

	public void setOrientation(int orientation) {
		// the system's picker keeps its own orientation
	}

	public void execute(OnPicturePickListener listener) {
		this.listener = listener;
		Intent intent;
		if (from == PictureFrom.CAMERA) {
			// no EXTRA_OUTPUT: the camera app hands back the picture as a bitmap in the result
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		} else {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		}
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			listener.onError(from == PictureFrom.CAMERA ? new CameraOpenException(e.getMessage()) : e);
		}
	}

	public void onProcessResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) {
			return;
		}
		String path;
		try {
			if (from == PictureFrom.CAMERA) {
				path = save((Bitmap) data.getExtras().get("data"));
			} else if ("file".equals(data.getData().getScheme())) {
				path = data.getData().getPath();
			} else {
				path = copy(data.getData());
			}
		} catch (IOException e) {
			listener.onError(e);
			return;
		}
		List<String> pictures = new ArrayList<String>();
		pictures.add(path);
		listener.onSuccess(pictures);
	}

	private String save(Bitmap bitmap) throws IOException {
		File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
		OutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
		return file.getPath();
	}

	private String copy(Uri uri) throws IOException {
		File file = new File(activity.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
		InputStream in = activity.getContentResolver().openInputStream(uri);
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			if (out != null) {
				out.close();
			}
		}
		return file.getPath();
	}
}
