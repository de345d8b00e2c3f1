// Stand-in for PictureChooseLib's PictureFrom: where PictureProcess takes the picture from.
package net.soulwolf.image.picturelib;

public enum PictureFrom {
	CAMERA, GALLERY
}
