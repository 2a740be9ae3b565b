/*
 * Holds the latest detected faces and redraws them as green 5-pixel outlines whenever setFaces is
 * called, scaling face coordinates to the view's size.
 */
package org.renvanix.cameraActivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a rectangle around each face the camera detected. Camera.Face rects run from -1000 to
 * 1000 on both axes across the preview.
 */
public class FaceView extends View {
	/**
	 * Package-private so tests can read what was last set.
	 */
	Camera.Face[] faces;
	private Paint paint = new Paint();
	private RectF rect = new RectF();

	public FaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GREEN);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5f);
	}

	// null clears the faces
	public void setFaces(Camera.Face[] faces) {
		this.faces = faces;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (faces == null) {
			return;
		}
		// Example: on an 800-wide view sx is 0.4, so left -100 maps to 900 × 0.4 = 360 and right
		// 100 to 440.
		float sx = getWidth() / 2000f;
		float sy = getHeight() / 2000f;
		for (Camera.Face face : faces) {
			rect.set((face.rect.left + 1000) * sx, (face.rect.top + 1000) * sy,
					(face.rect.right + 1000) * sx, (face.rect.bottom + 1000) * sy);
			canvas.drawRect(rect, paint);
		}
	}
}
