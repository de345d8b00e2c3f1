// Stand-in for PictureChooseLib's CameraOpenException: no camera app answered.
package net.soulwolf.image.picturelib.exception;

public class CameraOpenException extends Exception {

	public CameraOpenException(String message) {
		super(message);
	}
}
