// Stand-in for the old Weibo share SDK's WeiboMultiMessage (no registry serves it): text and image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public TextObject textObject;
	public ImageObject mediaObject;
}
