// Stand-in for the QQ SDK's IUiListener (no registry serves it): QQ's answer to a share.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
