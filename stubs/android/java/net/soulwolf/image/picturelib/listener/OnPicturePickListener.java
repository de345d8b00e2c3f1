// Stand-in for PictureChooseLib's OnPicturePickListener: receives the picked pictures' file paths or the error.
package net.soulwolf.image.picturelib.listener;

import java.util.List;

public interface OnPicturePickListener {
	void onSuccess(List<String> pictures);

	void onError(Exception e);
}
