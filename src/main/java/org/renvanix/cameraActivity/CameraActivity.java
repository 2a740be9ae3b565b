/*
 * Runs the face-detecting camera screen: once the surface exists it opens the chosen camera,
 * previews into the surface and routes face callbacks through a main-thread Handler to FaceView.
 * The shutter saves the picture, sends its path to Unity and closes the screen; switch releases
 * and reopens the next camera; onPause and surfaceDestroyed release the camera.
 */
package org.renvanix.cameraActivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import org.renvanix.util.EventUtil;
import org.renvanix.util.FileUtil;

import java.io.IOException;

/**
 * 人脸检测相机：预览、检测人脸、切换前后摄像头、拍照保存
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback,
		Camera.FaceDetectionListener, View.OnClickListener {

	private Camera mCamera = null;
	private int cameraId = 0;
	private SurfaceHolder mHolder;
	private FaceView faceView;

	/**
	 * Face detection starts only from the started-preview message, after startPreview; the null
	 * check covers a camera released before the message is handled.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EventUtil.UPDATE_FACE_RECT:
				faceView.setFaces((Camera.Face[]) msg.obj);
				break;
			case EventUtil.CAMERA_HAS_STARTED_PREVIEW:
				if (mCamera != null) {
					mCamera.startFaceDetection();
				}
				break;
			case EventUtil.CAMERA_HAS_STOPED:
				faceView.setFaces(null);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		faceView = findViewById(R.id.face_view);
		mHolder = ((SurfaceView) findViewById(R.id.camera_surfaceview)).getHolder();
		mHolder.addCallback(this);
		findViewById(R.id.btn_shutter).setOnClickListener(this);
		findViewById(R.id.btn_switch).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		// 有前置摄像头时用前置
		Camera.CameraInfo info = new Camera.CameraInfo();
		// The last front-facing index wins, and cameraId stays 0 when none faces front; with
		// camera 0 back and 1 front it is 1.
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		releaseCamera();
	}

	private void openCamera() {
		try {
			mCamera = Camera.open(cameraId);
			mCamera.setPreviewDisplay(mHolder);
			mCamera.setFaceDetectionListener(this);
			mCamera.startPreview();
			mHandler.sendEmptyMessage(EventUtil.CAMERA_HAS_STARTED_PREVIEW);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void releaseCamera() {
		if (mCamera != null) {
			// The listener is cleared first so no face results are posted after release, and the
			// stop message clears the drawn faces; the null check lets onPause and
			// surfaceDestroyed both call this.
			mCamera.setFaceDetectionListener(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
			mHandler.sendEmptyMessage(EventUtil.CAMERA_HAS_STOPED);
		}
	}

	public void onFaceDetection(Camera.Face[] faces, Camera camera) {
		mHandler.obtainMessage(EventUtil.UPDATE_FACE_RECT, faces).sendToTarget();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_shutter:
			if (mCamera != null) {
				mCamera.takePicture(null, null, jpegCallback);
			}
			break;
		case R.id.btn_switch:
			releaseCamera();
			// With two cameras, 1 becomes 0 and 0 becomes 1.
			cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
			openCamera();
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	// 保存照片，把路径交给 Unity，然后关闭
	private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
			Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
			// An undecodable picture saves nothing and sends no message, but the screen still
			// closes; the path sent is the one saveBitmap just stored in jpegName.
			if (picture != null) {
				FileUtil.saveBitmap(picture);
				UnityPlayer.UnitySendMessage("AppMain", "FaceDetectorSucc", FileUtil.jpegName);
			}
			finish();
		}
	};

	public void surfaceCreated(SurfaceHolder holder) {
		// Opens only when no camera is open, so a second surface creation does not open another.
		if (mCamera == null) {
			openCamera();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}
}
