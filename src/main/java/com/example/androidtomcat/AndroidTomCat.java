/*
 * Bridges voice recording to Unity. The constructor builds a Handler and a SoundTouchClient around
 * it, and the Start, Play and Stop methods drive that client. Handler messages are forwarded to
 * the Unity object AppMain as TomStartListen, TomStopListen and TomStartPlay, the first two only
 * while Settings.play is true.
 */
package com.example.androidtomcat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.unity3d.player.UnityPlayer;

public class AndroidTomCat {

	private Handler handler;
	private SoundTouchClient soundTouchClient = null;
	private threadstartrecord tt = null;
	protected boolean start = true;
	
	public Context mContext=null;

	public AndroidTomCat(Context c) {
		mContext = c;
		// The no-argument Handler binds to the constructing thread's Looper, so this object must
		// be created on a thread that has one.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Settings.MSG_RECORDING_START:
					if(Settings.play){
						System.out.println("--------android-------TomStartListen----------");
						UnityPlayer.UnitySendMessage("AppMain", "TomStartListen","");
					}
					break;
				case Settings.MSG_RECORDING_STOP:
					soundTouchClient.stop();
					if(Settings.play){
						System.out.println("---------android------TomStopListen----------");
						UnityPlayer.UnitySendMessage("AppMain", "TomStopListen","");
					}
					
					break;
				case Settings.MSG_RECORDING_PLAY :
					System.out.println("-----------android----TomStartPlay----------");
					// Unity receives the full path of the recording, Settings.recordingPath
					// followed by soundtouch.wav.
					UnityPlayer.UnitySendMessage("AppMain", "TomStartPlay",Settings.recordingPath+Settings.FILENAMERECORDING);
					break;
				default:
					break;
				}
			}
		};
		if (soundTouchClient == null) {
			soundTouchClient = new SoundTouchClient(handler);
		}
	}
	public void StartTomCat() {
		if (soundTouchClient == null) {
			soundTouchClient = new SoundTouchClient(handler);
		}
		soundTouchClient.start();
	}

	public void PlayTomEnd() {
		if (soundTouchClient != null) {
			
			soundTouchClient.start();
		}
	}
	/**
	 * Nulling the client makes the next StartTomCat build a fresh one, while PlayTomEnd does
	 * nothing until then.
	 */
	public void StopTomCat() {
		if (soundTouchClient != null) {
			soundTouchClient.stop();
			soundTouchClient=null;
		}
	}

	class threadstartrecord extends Thread {
		public void run() {
			while (start) {
				try {
					sleep(3000);
					if (!Settings.play) {
						sleep(3000);
						Settings.play = true;
						soundTouchClient.start();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
