// Stand-in for TalkingData's SMS verification service, which needs its server and a phone network.
package com.tendcloud.tenddata;

public interface TalkingDataSMSVerifyCallback
{
	void onVerifySucc(String requestId);

	void onVerifyFailed(int errorCode, String errorMessage);
}
