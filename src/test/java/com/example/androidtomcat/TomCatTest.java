/*
 * Drives the talking-cat voice path through a fake microphone: the first test checks the Unity
 * messages, the saved WAV's header and a raised pitch over repeated listen rounds, and the second
 * runs a RecordingThread alone to check when recording starts and stops. feed replaces the shared
 * microphone source, so each round calls it before listening starts.
 */
package com.example.androidtomcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvanix.cameraActivity.moeshowPlugin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.IntUnaryOperator;

/** The talking-cat voice job, with a microphone fed sample by sample. */
@RunWith(RobolectricTestRunner.class)
public class TomCatTest {
	// 301 Hz for one second, then silence (odd: a half-second chunk of whole periods sums to 0, and is skipped as silence)
	private static final IntUnaryOperator SPEECH = n -> n < 16000 ? (int) (8000 * Math.sin(2 * Math.PI * 301 * n / 16000)) : 0;

	@Test
	public void startTomListensAndPlaysTheVoiceAtARaisedPitch() throws Exception {
		UnityPlayer.messages.clear();
		moeshowPlugin plugin = Robolectric.buildActivity(moeshowPlugin.class).setup().get();
		feed(SPEECH);
		plugin._StartTom(plugin);
		String wav = Settings.recordingPath + Settings.FILENAMERECORDING;
		// The round is finished when the three messages asserted next have arrived.
		awaitMessages(3);
		assertEquals("[AppMain TomStartListen , AppMain TomStopListen , AppMain TomStartPlay " + wav + "]", UnityPlayer.messages.toString());

		ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(Paths.get(wav))).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals("RIFF", new String(file.array(), 0, 4, "US-ASCII"));
		assertEquals("WAVE", new String(file.array(), 8, 4, "US-ASCII"));
		// Offsets 22, 24 and 34 are where writeWav puts channels, sample rate and bits per sample.
		assertEquals(1, file.getShort(22));
		assertEquals(16000, file.getInt(24));
		assertEquals(16, file.getShort(34));
		short[] out = new short[(file.limit() - 44) / 2];
		((ByteBuffer) file.position(44)).asShortBuffer().get(out);
		short[] in = new short[16000];
		for (int n = 0; n < in.length; n++) {
			in[n] = (short) SPEECH.applyAsInt(n);
		}
		// The input's 301 Hz gives about 602 sign changes per second; the shifted output must
		// change sign more often.
		assertTrue(crossingsPerSecond(out) > crossingsPerSecond(in));

		// _PlayTomEnd listens again; after _StopTom it does nothing
		feed(SPEECH);
		plugin._PlayTomEnd(plugin);
		awaitMessages(6);
		assertEquals(UnityPlayer.messages.subList(0, 3), UnityPlayer.messages.subList(3, 6));
		plugin._StopTom(plugin);
		feed(SPEECH);
		plugin._PlayTomEnd(plugin);
		// With nothing listening, a fixed wait then an idle shows the count stays at 6.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, UnityPlayer.messages.size());

		// a stopped AndroidTomCat can be started again
		AndroidTomCat tom = new AndroidTomCat(plugin);
		// StopTomCat comes before StartTomCat to check that starting afterwards still gives the
		// full round.
		tom.StopTomCat();
		feed(SPEECH);
		tom.StartTomCat();
		awaitMessages(9);
		assertEquals(UnityPlayer.messages.subList(0, 3), UnityPlayer.messages.subList(6, 9));
	}

	@Test
	public void recordingStartsWhenLoudAndStopsAfterMoreThanFifteenQuietChunks() throws Exception {
		// mean square 282² = 79524 is not loud: nothing but RELEASE, nothing queued
		LinkedBlockingQueue<short[]> queue = new LinkedBlockingQueue<short[]>();
		// The test pins the loudness threshold between these mean squares: 282 everywhere stays
		// quiet, while 283 in the first half-second starts a recording.
		assertEquals(Arrays.asList(Settings.MSG_RECORDING_RELEASE), record(n -> 282, queue));
		assertEquals(0, queue.size());

		// 283² = 80089 starts; the 16th silent chunk after it stops (1 + 16 chunks queued)
		assertEquals(Arrays.asList(Settings.MSG_RECORDING_START, Settings.MSG_RECORDING_STOP, Settings.MSG_RECORDING_RELEASE),
				record(n -> n < 8000 ? 283 : 0, queue));
		// The first 8000 samples fill the one loud chunk, then 16 silent chunks follow before the
		// stop, 17 in all.
		assertEquals(17, queue.size());
	}

	private static void feed(final IntUnaryOperator mic) {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			int n = 0;

			@Override
			public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
				for (int i = 0; i < sizeInShorts; i++) {
					audioData[offsetInShorts + i] = (short) mic.applyAsInt(n++);
				}
				return sizeInShorts;
			}
		});
	}

	// runs a RecordingThread for at most half a second and returns the messages it sent
	private static List<Integer> record(IntUnaryOperator mic, LinkedBlockingQueue<short[]> queue) throws Exception {
		final List<Integer> sent = new ArrayList<Integer>();
		feed(mic);
		RecordingThread thread = new RecordingThread(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				sent.add(msg.what);
			}
		}, queue);
		thread.start();
		// The fake source never blocks, so the thread reads many chunks in half a second;
		// stopRecording and join end it, and idling delivers its messages.
		thread.join(500);
		thread.stopRecording();
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		return sent;
	}

	private static void awaitMessages(int count) throws InterruptedException {
		// Waits up to 500 × 10 ms = 5 s, idling so handler messages reach UnityPlayer.messages;
		// the following assertion does the failing.
		for (int i = 0; i < 500 && UnityPlayer.messages.size() < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static double crossingsPerSecond(short[] samples) {
		int crossings = 0, first = -1, last = 0;
		for (int i = 1; i < samples.length; i++) {
			if ((samples[i - 1] < 0) != (samples[i] < 0)) {
				crossings++;
				first = first < 0 ? i : first;
				last = i;
			}
		}
		// Scales the crossings by the span between first and last crossing at 16000 samples per
		// second; with no crossing first is -1 and last 0, so it returns 0.
		return crossings * 16000.0 / (last - first);
	}
}
