// Stand-in for iFlytek's speech SDK, which needs its cloud service and a microphone.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility
{
	public static SpeechUtility createUtility(Context context, String params)
	{
		return new SpeechUtility();
	}
}
