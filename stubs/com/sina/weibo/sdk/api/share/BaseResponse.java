// Stand-in for the old Weibo share SDK's BaseResponse (no registry serves it): the Weibo app's answer.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
}
