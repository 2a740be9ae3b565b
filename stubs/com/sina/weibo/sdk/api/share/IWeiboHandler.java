// Stand-in for the old Weibo share SDK's IWeiboHandler (no registry serves it).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse baseResp);
	}
}
