/*
 * Runs one dictation session, then requests an SMS code for the number in the property "mobile"
 * and verifies it with the code read back from the SMS log.
 */
package com.selledex.voicetest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tendcloud.tenddata.unityplugin.TalkingDataUnityPlugin;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: runs both jobs with the system properties "speech" and "mobile".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MainActivity.instance().setContext(activity);
		MainActivity.instance().StartActivity1();
		// The recognizer's callbacks run only when the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();

		String mobile = System.getProperty("mobile");
		TalkingDataUnityPlugin.init(activity, "appKey", "secretId");
		TalkingDataUnityPlugin.applyAuthCode("86", mobile);
		List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMS");
		String text = sms.get(sms.size() - 1).msg;
		// The last SMS entry reads like "+86 13800138000: 042137", so the text after ": " is the
		// six-digit code.
		TalkingDataUnityPlugin.verifyAuthCode("86", mobile, text.substring(text.indexOf(": ") + 2));
	}
}
