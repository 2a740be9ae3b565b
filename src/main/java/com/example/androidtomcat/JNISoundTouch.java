/*
 * Declares native bindings implemented in the soundtouch library, which the static block loads
 * when the class is first initialized.
 */
package com.example.androidtomcat;

public class JNISoundTouch {

	public native void setChannels(int channels);

	public native void setRateChange(float rate);

	public native void setSampleRate(int sampleRate);

	public native void setTempoChange(float tempo);
	
	public native void setPitchSemiTones(int pitch);
	
	public native void putSamples(short[] samples,int numSamples);
	
	public native short[] receiveSamples();

	static {
		System.loadLibrary("soundtouch");
	}
}
