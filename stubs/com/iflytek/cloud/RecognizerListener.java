// Stand-in for iFlytek's speech SDK, which needs its cloud service and a microphone.
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener
{
	void onBeginOfSpeech();

	void onError(SpeechError error);

	void onEndOfSpeech();

	void onResult(RecognizerResult result, boolean isLast);

	void onEvent(int eventType, int arg1, int arg2, Bundle obj);

	void onVolumeChanged(int volume, byte[] data);
}
