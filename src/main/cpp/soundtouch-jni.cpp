// JNI glue for com.example.androidtomcat.JNISoundTouch over the SoundTouch library.
// SoundTouch works on float samples here: 16-bit PCM is converted on the way in and out.
#include <jni.h>
#include <vector>
#include <SoundTouch.h>

using soundtouch::SoundTouch;
using soundtouch::SAMPLETYPE;

static SoundTouch soundTouch;
static int channelCount = 1;

extern "C" {

JNIEXPORT void JNICALL Java_com_example_androidtomcat_JNISoundTouch_setChannels(JNIEnv *, jobject, jint channels) {
	channelCount = channels;
	soundTouch.setChannels(channels);
}

JNIEXPORT void JNICALL Java_com_example_androidtomcat_JNISoundTouch_setRateChange(JNIEnv *, jobject, jfloat rate) {
	soundTouch.setRateChange(rate);
}

// A new stream starts here: what the last one left in the pipeline is dropped.
JNIEXPORT void JNICALL Java_com_example_androidtomcat_JNISoundTouch_setSampleRate(JNIEnv *, jobject, jint sampleRate) {
	soundTouch.clear();
	soundTouch.setSampleRate(sampleRate);
}

JNIEXPORT void JNICALL Java_com_example_androidtomcat_JNISoundTouch_setTempoChange(JNIEnv *, jobject, jfloat tempo) {
	soundTouch.setTempoChange(tempo);
}

JNIEXPORT void JNICALL Java_com_example_androidtomcat_JNISoundTouch_setPitchSemiTones(JNIEnv *, jobject, jint pitch) {
	soundTouch.setPitchSemiTones(pitch);
}

// numSamples counts 16-bit samples over all channels.
JNIEXPORT void JNICALL Java_com_example_androidtomcat_JNISoundTouch_putSamples(JNIEnv *env, jobject, jshortArray samples, jint numSamples) {
	std::vector<jshort> pcm(numSamples);
	env->GetShortArrayRegion(samples, 0, numSamples, pcm.data());
	std::vector<SAMPLETYPE> buffer(numSamples);
	for (int i = 0; i < numSamples; i++) {
		buffer[i] = pcm[i] / 32768.0f;
	}
	soundTouch.putSamples(buffer.data(), numSamples / channelCount);
}

// Returns every sample that is ready, as 16-bit PCM.
JNIEXPORT jshortArray JNICALL Java_com_example_androidtomcat_JNISoundTouch_receiveSamples(JNIEnv *env, jobject) {
	int frames = soundTouch.numSamples();
	std::vector<SAMPLETYPE> buffer(frames * channelCount);
	frames = soundTouch.receiveSamples(buffer.data(), frames);
	int count = frames * channelCount;
	std::vector<jshort> pcm(count);
	for (int i = 0; i < count; i++) {
		float v = buffer[i] * 32768.0f;
		pcm[i] = (jshort) (v > 32767.0f ? 32767.0f : (v < -32768.0f ? -32768.0f : v));
	}
	jshortArray result = env->NewShortArray(count);
	env->SetShortArrayRegion(result, 0, count, pcm.data());
	return result;
}

}
