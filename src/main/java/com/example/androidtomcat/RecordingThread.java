/*
 * Records 16 kHz mono 16-bit microphone audio in chunks and waits for a loud chunk to mark the
 * start of sound. From then on it copies each chunk into the shared queue. Progress and failures
 * reach the handler as Settings message codes, and the loop ends on stopRecording or after enough
 * quiet chunks.
 */
package com.example.androidtomcat;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class RecordingThread extends Thread {

	private static int FREQUENCY = 16000;
	private static int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
	private static int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
	private static int bufferSize = AudioRecord.getMinBufferSize(
			FREQUENCY, CHANNEL, ENCODING);

	/**
	 * Volatile so that a stopRecording call from another thread is seen; it is tested only between
	 * reads.
	 */
	private volatile boolean setToStopped = false;
	private Handler handler;
	private BlockingQueue<short[]> recordQueue;

	public RecordingThread(Handler handler, BlockingQueue<short[]> recordQueue) {
		this.handler = handler;
		this.recordQueue = recordQueue;
	}

	public void stopRecording() {
		setToStopped = true;
	}

	public void run() {

		short[] buffer;
		boolean haveSound = false;
		AudioRecord recorder = null;
		try {
			buffer = new short[bufferSize];
			recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
					FREQUENCY, CHANNEL, ENCODING, bufferSize);
			if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
				recorder.startRecording();
			} else {
				handler.sendEmptyMessage(Settings.MSG_RECORDING_STATE_ERROR);
				return;
			}

			boolean isSilence = true;
			int sendCount = 0;
			while (!setToStopped) {
				int len = recorder.read(buffer, 0, buffer.length);

				// mean energy of the chunk decides whether sound has started
				double sum = 0;
				for (int i = 0; i < len; i++) {
					sum += buffer[i] * buffer[i];
				}
				// A mean square above 80000 is roughly an RMS amplitude of 283. haveSound latches
				// once and is never reset.
				if ((sum / len) > 80000 && !haveSound) {
					haveSound = true;
					if (Settings.play) {
						handler.obtainMessage(Settings.MSG_RECORDING_START)
								.sendToTarget();
					}

				}

				// skip leading all-zero chunks
				if (isSilence) {
					double s = 0;
					for (int i = 0; i < len; i++) {
						s += buffer[i];
					}
					// Samples are signed, so this tests their sum rather than checking each sample
					// for zero. The first nonzero chunk clears isSilence for good.
					if (s == 0) {
						continue;
					} else {
						isSilence = !isSilence;
					}
				}
				if (haveSound) {
					short[] buffernew = new short[len];
					System.arraycopy(buffer, 0, buffernew, 0, len);
					recordQueue.add(buffernew);
					// stop after more than 15 quiet chunks
					if (sum / len < 60000) {
						sendCount++;
						// sendCount is never reset, so quiet chunks (mean square under 60000) add
						// up across the whole recording, and the 16th one stops the loop.
						if (sendCount > 15) {
							handler.sendEmptyMessage(Settings.MSG_RECORDING_STOP);
							setToStopped = true;
						}
					}
				}

			}
			recorder.stop();
		} catch (Exception e) {
			handler.sendEmptyMessage(Settings.MSG_RECORDING_EXCEPTION);
		} finally {
			// This also runs after the STATE_ERROR return, so RELEASE follows that error. If
			// construction threw, recorder is null and the exception here is swallowed.
			try {
				recorder.release();
				handler.sendEmptyMessage(Settings.MSG_RECORDING_RELEASE);
			} catch (Exception e) {

			}
		}
	}
}
