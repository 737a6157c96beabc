// Stand-in for TalkingData's SMS verification service, which needs its server and a phone network.
package com.tendcloud.tenddata;

public interface TalkingDataSMSApplyCallback
{
	void onApplySucc(String requestId);

	void onApplyFailed(int errorCode, String errorMessage);
}
