// Stand-in for iFlytek's speech SDK, which needs its cloud service and a microphone.
package com.iflytek.cloud;

public class SpeechError
{
	private final int code;

	public SpeechError(int code)
	{
		this.code = code;
	}

	public int getErrorCode()
	{
		return code;
	}
}
