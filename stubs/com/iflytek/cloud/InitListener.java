// Stand-in for iFlytek's speech SDK, which needs its cloud service and a microphone.
package com.iflytek.cloud;

public interface InitListener
{
	void onInit(int code);
}
