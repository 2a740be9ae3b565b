package com.calritia.moeshow;

/**
 * This adds no members; all behavior comes from UnityPlayerNativeActivity.
 */
public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
