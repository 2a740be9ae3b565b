/*
 * Wraps the library encoder: call start with the stream, set delay and repeat, then add frames and
 * finish. The library encoder is created by the first non-null frame, which fixes the size and
 * loop count; I/O errors surface as UncheckedIOException.
 */
package org.renvanix.util;

import android.graphics.Bitmap;

import com.squareup.gifencoder.ImageOptions;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Animated GIF writer; the encoding is handed on to com.squareup.gifencoder. The GIF takes the
 * size of the first frame added.
 */
public class GifEncoder {
	private OutputStream out;
	private com.squareup.gifencoder.GifEncoder encoder;
	/**
	 * Read for each frame, so a changed delay applies to later frames only.
	 */
	private int delay = 0;
	// 0 loops for ever
	private int repeat = 0;

	public void start(OutputStream os) {
		out = os;
	}

	// 每帧停留的毫秒数
	public void setDelay(int ms) {
		delay = ms;
	}

	public void setRepeat(int iter) {
		repeat = iter;
	}

	// A null frame (a PNG that did not decode) is skipped.
	public void addFrame(Bitmap frame) {
		if (frame == null) {
			return;
		}
		int width = frame.getWidth();
		int height = frame.getHeight();
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			if (encoder == null) {
				encoder = new com.squareup.gifencoder.GifEncoder(out, width, height, repeat);
			}
			encoder.addImage(pixels, width, new ImageOptions().setDelay(delay, TimeUnit.MILLISECONDS));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void finish() {
		// With no frame added nothing is written, and the stream is never closed here.
		if (encoder == null) {
			return;
		}
		try {
			encoder.finishEncoding();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
