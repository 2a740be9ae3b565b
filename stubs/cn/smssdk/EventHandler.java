// Stand-in for the SMS verification SDK's EventHandler (a sign-in service, not rebuilt).
package cn.smssdk;

public class EventHandler {
	/** result -1 means the step completed; data carries the verified phone number. */
	public void afterEvent(int event, int result, Object data) {
	}
}
