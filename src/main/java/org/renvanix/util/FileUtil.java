/*
 * Saves bitmaps as JPEG files under external storage and remembers the last file's path for
 * callers that read it afterwards.
 */
package org.renvanix.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	private static final String DST_FOLDER_NAME = "moeshow/photo/";
	/** The full path of the JPEG that saveBitmap wrote last. */
	public static String jpegName = "";

	// 保存为 JPEG，文件以当前时间命名
	public static void saveBitmap(Bitmap b) {
		File folder = new File(Environment.getExternalStorageDirectory(), DST_FOLDER_NAME);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// jpegName is set before writing, so it names the new file even when writing fails.
		jpegName = new File(folder, System.currentTimeMillis() + ".jpg").getAbsolutePath();
		try (FileOutputStream fout = new FileOutputStream(jpegName)) {
			b.compress(Bitmap.CompressFormat.JPEG, 100, fout);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
