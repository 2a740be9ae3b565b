/*
 * Unity's native player activity under this package, adding no behavior of its own.
 */
package com.calritia.moeshow;

import com.unity3d.player.UnityPlayerNativeActivity;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
