// Stand-in for the old Weibo share SDK's TextObject (no registry serves it): a share's text.
package com.sina.weibo.sdk.api;

public class TextObject {
	public String text;
}
