/*
 * Registers camera 0 as back-facing and 1 as front, opens the camera screen through the plugin's
 * _FaceDetector intent and fires the surface callbacks by hand so the screen opens its camera;
 * each test then clicks the screen's buttons and checks the camera shadow, FaceView and Unity
 * messages.
 */
package org.renvanix.cameraActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

/** _FaceDetector's camera screen: camera 0 faces back, camera 1 front. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	private ActivityController<CameraActivity> controller;
	private CameraActivity screen;

	@Before
	public void openScreen() {
		UnityPlayer.messages.clear();
		for (int facing = 0; facing < 2; facing++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = facing;
			ShadowCamera.addCameraInfo(facing, info);
		}
		moeshowPlugin plugin = Robolectric.buildActivity(moeshowPlugin.class).setup().get();
		plugin._FaceDetector(plugin);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(plugin).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
		controller = Robolectric.buildActivity(CameraActivity.class, started).setup();
		screen = controller.get();
		SurfaceView surface = (SurfaceView) screen.findViewById(R.id.camera_surfaceview);
		SurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ShadowHostCamera camera() {
		// Reads the private mCamera field by reflection and returns its shadow, so each call sees
		// the camera open at that moment.
		return Shadow.extract(ReflectionHelpers.getField(screen, "mCamera"));
	}

	@Test
	public void shutterSavesThePictureAndAnswersTheGame() {
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
		// The 40 × 30 blue JPEG becomes what the shutter's picture callback receives.
		ShadowHostCamera.picture = jpeg.toByteArray();

		screen.findViewById(R.id.btn_shutter).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, UnityPlayer.messages.size());
		// The message carries the saved file's path after the object and method names.
		String path = UnityPlayer.messages.get(0).substring("AppMain FaceDetectorSucc ".length());
		Bitmap saved = BitmapFactory.decodeFile(path);
		assertEquals(40, saved.getWidth());
		int pixel = saved.getPixel(20, 15);
		// JPEG is lossy, so the centre pixel is checked against ranges instead of exact blue.
		assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void facesShowUntilTheCameraIsReleased() {
		// The front camera, id 1, is opened first, as onCreate chose it.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertTrue(camera().isPreviewing());
		FaceView faceView = (FaceView) screen.findViewById(R.id.face_view);
		Camera.Face face = new Camera.Face();
		// A face box from -100 to 100 on both axes covers the centre tenth of the preview's width
		// and height.
		face.rect = new android.graphics.Rect(-100, -100, 100, 100);
		camera().detectFaces(face);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new Camera.Face[] { face }, faceView.faces);

		ShadowHostCamera front = camera();
		screen.findViewById(R.id.btn_switch).performClick();
		// Idling delivers the stop message from the release, which clears the faces, and the
		// started-preview message for camera 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(front.isReleased());
		assertNull(faceView.faces);
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertTrue(camera().isPreviewing());

		ShadowHostCamera back = camera();
		screen.findViewById(R.id.btn_back).performClick();
		// Back only finishes the screen; the pause that follows is what releases camera 0.
		controller.pause();
		assertTrue(screen.isFinishing());
		assertTrue(back.isReleased());
	}
}
