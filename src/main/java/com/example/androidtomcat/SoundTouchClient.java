/*
 * Records through a RecordingThread into a fresh queue, pitch-shifts each queued chunk on a second
 * thread, and once recording has ended and the queue is drained writes the result as a 16-bit WAV
 * and notifies the handler. start must come before stop; stop only ends the recording, and the
 * shifting thread then finishes the queue and saves on its own.
 */
package com.example.androidtomcat;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Listens through a RecordingThread and raises the pitch of what it records; when the recording
 * has stopped it saves the result as a WAV file and sends MSG_RECORDING_PLAY.
 */
public class SoundTouchClient {
	// 汤姆猫的声音：升高的半音数
	private static final int PITCH_SEMITONES = 8;

	private Handler handler;
	private RecordingThread recordingThread = null;

	public SoundTouchClient(Handler handler) {
		this.handler = handler;
	}

	// 开始监听
	public void start() {
		BlockingQueue<short[]> recordQueue = new LinkedBlockingQueue<short[]>();
		recordingThread = new RecordingThread(handler, recordQueue);
		recordingThread.start();
		new SoundTouchThread(recordingThread, recordQueue).start();
	}

	// 停止监听；变调线程处理完队列后保存
	public void stop() {
		if (recordingThread != null) {
			recordingThread.stopRecording();
			// Clearing the field makes a second stop do nothing.
			recordingThread = null;
		}
	}

	/**
	 * Takes the recorded chunks while the recording thread runs and until its queue is empty.
	 */
	class SoundTouchThread extends Thread {
		private Thread recorder;
		private BlockingQueue<short[]> recordQueue;

		SoundTouchThread(Thread recorder, BlockingQueue<short[]> recordQueue) {
			this.recorder = recorder;
			this.recordQueue = recordQueue;
		}

		public void run() {
			JNISoundTouch soundTouch = new JNISoundTouch();
			soundTouch.setSampleRate(Settings.SAMPLERATE);
			soundTouch.setChannels(Settings.CHANNELS);
			soundTouch.setPitchSemiTones(PITCH_SEMITONES);
			ByteArrayOutputStream pcm = new ByteArrayOutputStream();
			boolean haveSound = false;
			try {
				// The 100 ms poll timeout lets the loop notice the recorder's end; it keeps taking
				// chunks until the recorder is dead and the queue empty.
				while (recorder.isAlive() || !recordQueue.isEmpty()) {
					short[] chunk = recordQueue.poll(100, TimeUnit.MILLISECONDS);
					if (chunk == null) {
						continue;
					}
					haveSound = true;
					soundTouch.putSamples(chunk, chunk.length);
					for (short sample : soundTouch.receiveSamples()) {
						// ByteArrayOutputStream.write keeps the low 8 bits, so each sample goes
						// out low byte then high byte, little-endian as WAV needs.
						pcm.write(sample);
						pcm.write(sample >> 8);
					}
				}
			} catch (InterruptedException e) {
				return;
			}
			// Nothing is saved or announced when no chunk ever arrived, and an interrupt returns
			// without saving.
			if (haveSound) {
				try {
					writeWav(pcm.toByteArray());
					handler.sendEmptyMessage(Settings.MSG_RECORDING_PLAY);
				} catch (IOException e) {
					handler.sendEmptyMessage(Settings.MSG_FILE_EXCEPTION);
				}
			}
		}
	}

	// 16 位 PCM 的 WAV 文件
	private static void writeWav(byte[] pcm) throws IOException {
		new File(Settings.recordingPath).mkdirs();
		// At 16000 Hz, one channel and 16 bits, byteRate is 32000 and block align 2; the RIFF size
		// 36 + pcm.length is the file length minus the 8 bytes of RIFF and that field, and samples
		// start at byte 44.
		int byteRate = Settings.SAMPLERATE * Settings.CHANNELS * Settings.BITSPERSAMPLE / 8;
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		header.write("RIFF".getBytes("US-ASCII"));
		writeInt(header, 36 + pcm.length, 4);
		header.write("WAVEfmt ".getBytes("US-ASCII"));
		writeInt(header, 16, 4);
		writeInt(header, 1, 2);
		writeInt(header, Settings.CHANNELS, 2);
		writeInt(header, Settings.SAMPLERATE, 4);
		writeInt(header, byteRate, 4);
		writeInt(header, Settings.CHANNELS * Settings.BITSPERSAMPLE / 8, 2);
		writeInt(header, Settings.BITSPERSAMPLE, 2);
		header.write("data".getBytes("US-ASCII"));
		writeInt(header, pcm.length, 4);
		FileOutputStream out = new FileOutputStream(Settings.recordingPath + Settings.FILENAMERECORDING);
		try {
			header.writeTo(out);
			out.write(pcm);
		} finally {
			out.close();
		}
	}

	// little-endian
	private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
		for (int i = 0; i < bytes; i++) {
			// Example: 1036 (0x40C) as 4 bytes writes 0C 04 00 00.
			out.write(value >> (8 * i));
		}
	}
}
