package com.calritia.moeshow;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
