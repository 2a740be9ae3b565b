/*
 * Defines three distinct public int constants, numbered 0 to 2, for comparing by value.
 */
package org.renvanix.util;

public class EventUtil {
	public static final int UPDATE_FACE_RECT = 0;
	public static final int CAMERA_HAS_STARTED_PREVIEW = 1;
	public static final int CAMERA_HAS_STOPED = 2;
}
