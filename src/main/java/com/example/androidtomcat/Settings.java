/*
 * Holds shared audio format constants that match RecordingThread's, the Handler message codes the
 * recording classes exchange, and the output path under external storage.
 */
package com.example.androidtomcat;

import android.os.Environment;

public class Settings {
	public final static short SAMPLERATE = 16000;
	public final static short CHANNELS = 1;
	public final static short BITSPERSAMPLE = 16;

	public final static int MSG_RECORDING_START = 1;
	public final static int MSG_RECORDING_STOP = 2;
	public final static int MSG_RECORDING_STATE_ERROR = 3;
	public final static int MSG_RECORDING_EXCEPTION = 4;
	public final static int MSG_RECORDING_RELEASE = 5;
	public final static int MSG_FILE_SAVE_SUCCESS = 6;
	public final static int MSG_FILE_EXCEPTION = 7;
	public final static int MSG_RECORDING_PLAY=8;

	public final static String FILENAMERECORDING = "soundtouch.wav";
	
	/**
	 * Resolved once, when Settings is first initialized.
	 */
	public static String sdcardPath = Environment.getExternalStorageDirectory().toString();
	public static String recordingPath = sdcardPath+"/moeshow/";
	
	/**
	 * Static and mutable; AndroidTomCat and RecordingThread read it to decide whether to notify
	 * Unity.
	 */
	public static boolean play = true;
}
