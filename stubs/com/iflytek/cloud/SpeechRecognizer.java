// Stand-in for iFlytek's speech SDK, which needs its cloud service and a microphone.
// What the person says is the system property "speech", words split on spaces.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import org.json.JSONObject;

public class SpeechRecognizer
{
	private final HashMap<String, String> params = new HashMap<String, String>();

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener)
	{
		listener.onInit(0);
		return new SpeechRecognizer();
	}

	public void setParameter(String key, String value)
	{
		// Stored but never read here, unlike the real SDK's settings.
		params.put(key, value);
	}

	public void startListening(RecognizerListener listener)
	{
		String[] words = System.getProperty("speech", "").trim().split("\\s+");
		new Handler(Looper.getMainLooper()).post(() ->
		{
			listener.onBeginOfSpeech();
			if (words[0].isEmpty())
			{
				listener.onError(new SpeechError(10118)); // 没有说话
				return;
			}
			listener.onEndOfSpeech();
			for (int i = 0; i < words.length; i++)
			{
				boolean last = i == words.length - 1;
				listener.onResult(new RecognizerResult("{\"sn\":" + (i + 1) + ",\"ls\":" + last
						+ ",\"ws\":[{\"cw\":[{\"w\":" + JSONObject.quote(words[i]) + "}]}]}"), last);
			}
		});
	}
}
