// Stand-in for the Unity engine's UnityPlayer (not rebuilt): it holds the current activity and
// prints each message sent to the game's scripts, keeping them in order for whoever plays the game.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
	public static Activity currentActivity;
	/** Each message as "object method text", oldest first. */
	public static final List<String> messages = new ArrayList<String>();

	/**
	 * Unity runs the named script method; this stub only records and prints it.
	 */
	public static void UnitySendMessage(String object, String method, String text) {
		String line = object + " " + method + " " + text;
		synchronized (messages) {
			messages.add(line);
		}
		System.out.println("UnitySendMessage: " + line);
	}
}
