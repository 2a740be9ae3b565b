/*
 * Crops a decoded image to a rectangle, saves it through FileUtil, stamps the EXIF DateTime of
 * both source and copy, adds the copy to the MediaStore and requests a media scan. It also encodes
 * numbered PNG frames into a GIF held in memory, then writes it to a folder under external storage
 * that initPath creates. storagePath is shared static state: saveGif first sets it to the frame
 * prefix, then initPath replaces it with the output folder.
 */
package org.renvanix.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileImageUtil
{
	private static final String TAG = "FileImageUtil";
	private static final File parentPath = Environment.getExternalStorageDirectory();
	private static String storagePath = "";
	private static final String DST_FOLDER_NAME="moeshow/gif/";
	public static String gifPath = "";
	private static int pngCnt =0;
	
	public static String initPath()
	{
		// The result ends in a slash, so callers append a bare file name.
		storagePath = parentPath.getAbsolutePath()+"/"+DST_FOLDER_NAME;
		File f = new File(storagePath);
		if (!f.exists())
		{
			f.mkdirs();
		}
		return storagePath;
	}

	// rect is "x&y&width&height"
	public static void cutImageToGallery(Activity activity, String path,String rect)
	{
		// Parts are x, y, width and height, so "10&20&100&50" crops 100 by 50 pixels from (10,20);
		// fewer than four parts or non-numbers throw, and the rectangle must lie inside the image.
		String[] r = rect.split("&");
		Bitmap image = BitmapFactory.decodeFile(path);
		// A file that fails to decode gives null, and then nothing is saved.
		if (image!=null){
			try {
				ExifInterface exif = new ExifInterface(path);
				exif.setAttribute(ExifInterface.TAG_DATETIME, System.currentTimeMillis()+ "");
				exif.saveAttributes();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			System.out.println("path:" +path);
			
				Bitmap newimage = Bitmap.createBitmap(image, Integer.parseInt(r[0]),Integer.parseInt(r[1]), Integer.parseInt(r[2]), Integer.parseInt(r[3]));
				
				FileUtil.saveBitmap(newimage);
			// createBitmap may return the source bitmap itself, so the recycle of image below is
			// guarded by isRecycled.
			if(newimage!=null && !newimage.isRecycled()){
				newimage.recycle();
			}
			
			
			try {
				ExifInterface exif = new ExifInterface(FileUtil.jpegName);
				exif.setAttribute(ExifInterface.TAG_DATETIME, System.currentTimeMillis()+ "");
				exif.saveAttributes();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			try {
				MediaStore.Images.Media.insertImage(activity.getContentResolver(), FileUtil.jpegName, "moeshow", null);
			} catch (FileNotFoundException e) {
				 e.printStackTrace();
			}
		    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ FileUtil.jpegName)));  
			
			
		}
				
		
		if(image!=null && !image.isRecycled()){
			image.recycle();
		}
		
		
	}

	/**
	 * Frames are read as path+hash+i+".png" for i from 0 to count-1, so path "/a/", hash "x" and
	 * count 2 read /a/x0.png and /a/x1.png.
	 */
	public static String saveGif(String path,String hash,int count,float delay)
	{	
		
		storagePath = path+hash;
		pngCnt = count;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		GifEncoder encoder = new GifEncoder();
        encoder.start(bos);
        Bitmap pngBitmap = null;
        // delay is given in seconds, the encoder expects milliseconds
        encoder.setDelay((int)(delay*1000));
        encoder.setRepeat(0);
        
        BitmapFactory.Options option = new BitmapFactory.Options();
        for (int i = 0; i < pngCnt; i++)
        {
        	System.out.println("pngBitmap:" + storagePath+ i + ".png");
        	if(i==0){
        		// read the size of the first frame to choose a sample size for all frames
        		option.inJustDecodeBounds = true;
        		BitmapFactory.decodeFile(storagePath+i+".png",option);
        		
				 // A width of 640 gives 3, which the decoder rounds down to a power of two, 2;
				 // widths under 200 give 0, which is treated as 1.
				 option.inSampleSize = option.outWidth/200;
        		 option.inJustDecodeBounds=false;
        		
        	}

        	pngBitmap = BitmapFactory.decodeFile(storagePath+i+".png",option);
            encoder.addFrame(pngBitmap);
        }

        
        if (pngBitmap!=null && !pngBitmap.isRecycled()){
        	pngBitmap.recycle();	
        }
        
        encoder.finish();
        initPath();
        // gifPath is set before the write, so it keeps this path even when "" is returned on
        // failure.
        gifPath = initPath()+hash+".gif";
	
		try
		{
			try (FileOutputStream outStream = new FileOutputStream(gifPath)) {
				outStream.write(bos.toByteArray());
				bos.flush();
				bos.close();
			}
			Log.i(TAG, "saveGif\u6210\u529f");
		} catch (Exception e)
		{
			Log.i(TAG, "saveGif\u5931\u8d25");
			e.printStackTrace();
			return "";
		}
		return gifPath;
	}

}
