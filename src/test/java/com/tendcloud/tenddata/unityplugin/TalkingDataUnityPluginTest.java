/*
 * Checks what the SMS verification plug-in reports to Unity. Each test starts after a code has
 * been requested for one number. The tests then verify with the right code or a wrong one, or
 * reapply with an unknown request id.
 */
package com.tendcloud.tenddata.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataUnityPluginTest
{
	private static String last(String tag)
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Throws IndexOutOfBoundsException when the tag has no entries.
		return logs.get(logs.size() - 1).msg;
	}

	@Before
	public void apply()
	{
		TalkingDataUnityPlugin.init(RuntimeEnvironment.getApplication(), "key", "secret");
		TalkingDataUnityPlugin.applyAuthCode("86", "13800138000");
	}

	@Test
	public void codeFromTheSmsVerifies()
	{
		// The apply success message carries the request id, and the verify success must repeat it.
		String id = last("Unity").replace("TalkingDataSMSPlugin.OnApplySucc: ", "");
		TalkingDataUnityPlugin.verifyAuthCode("86", "13800138000", last("SMS").replace("+86 13800138000: ", ""));
		assertEquals("TalkingDataSMSPlugin.OnVerifySucc: " + id, last("Unity"));
	}

	@Test
	public void wrongCodeAndUnknownRequestFail()
	{
		TalkingDataUnityPlugin.verifyAuthCode("86", "13800138000", "wrong");
		// Failures are reported as an array of a numeric code and a quoted message.
		assertTrue(last("Unity").matches("TalkingDataSMSPlugin.OnVerifyFailed: \\[\\d+,\".+\"\\]"));
		TalkingDataUnityPlugin.reapplyAuthCode("86", "13800138000", "unknown");
		assertTrue(last("Unity").matches("TalkingDataSMSPlugin.OnApplyFailed: \\[\\d+,\".+\"\\]"));
	}
}
