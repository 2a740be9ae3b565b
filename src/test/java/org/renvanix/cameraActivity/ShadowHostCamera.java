/*
 * Replaces the Camera in Robolectric so that a picture comes back at once through the JPEG
 * callback, and a test can push faces through the listener the app registered.
 */
package org.renvanix.cameraActivity;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * The device's camera, as the host plays it: pictures are the bytes of {@link #picture}, and
 * {@link #detectFaces} reports faces to the listener the app set. Registered in
 * robolectric.properties.
 */
@Implements(Camera.class)
public class ShadowHostCamera extends ShadowCamera {
	/**
	 * Static, so every camera shares it; set it before the app takes a picture.
	 */
	public static byte[] picture = new byte[0];
	@RealObject
	private Camera camera;
	private Camera.FaceDetectionListener faceListener;

	@Implementation
	protected void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
		faceListener = listener;
	}

	@Override
	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
		jpeg.onPictureTaken(picture, camera);
	}

	public void detectFaces(Camera.Face... faces) {
		// Throws NullPointerException unless the app set a listener first.
		faceListener.onFaceDetection(faces, camera);
	}
}
