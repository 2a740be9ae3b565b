// Stand-in for the Unity engine's UnityPlayerActivity (not rebuilt): the player activity itself.
package com.unity3d.player;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
