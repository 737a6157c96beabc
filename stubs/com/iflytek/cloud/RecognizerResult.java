// Stand-in for iFlytek's speech SDK, which needs its cloud service and a microphone.
package com.iflytek.cloud;

public class RecognizerResult
{
	private final String json;

	public RecognizerResult(String json)
	{
		this.json = json;
	}

	public String getResultString()
	{
		return json;
	}
}
