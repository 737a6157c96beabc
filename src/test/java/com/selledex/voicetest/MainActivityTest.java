/*
 * Runs MainActivity's dictation under Robolectric, with the heard words set through the system
 * property "speech". It checks the messages sent to Unity by reading them back as log entries
 * tagged "Unity".
 */
package com.selledex.voicetest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private static List<String> listen(String speech)
	{
		System.setProperty("speech", speech);
		// Clearing first keeps earlier sessions' messages out of the returned list.
		ShadowLog.clear();
		MainActivity.instance().StartActivity1();
		// Recognizer callbacks are posted to the main looper, so none has run until this idle.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> sent = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
		{
			sent.add(item.msg);
		}
		return sent;
	}

	@Test
	public void eachSessionSendsItsWholeText()
	{
		MainActivity.instance().setContext(Robolectric.buildActivity(Activity.class).setup().get());
		// Three spoken words give three partial results, yet a single Result message with the
		// joined text is expected.
		assertEquals(Arrays.asList("XunFeiManager.BeginOfSpeech: 开始录音啦...", "XunFeiManager.EndOfSpeech: 结束录音啦",
				"XunFeiManager.Result: 今天天气很好"), listen("今天 天气 很好"));
		// The second session's text must not contain any of the first session's words.
		assertEquals("XunFeiManager.Result: 你好", listen("你好").get(2));
	}

	@Test
	public void silenceAndMissingContextAreReported()
	{
		MainActivity.instance().setContext(Robolectric.buildActivity(Activity.class).setup().get());
		assertEquals("XunFeiManager.Result: 错误提示:10118", listen("").get(1));
		assertEquals("错误代码:10118", ShadowToast.getTextOfLatestToast());
		MainActivity.instance().setContext(null);
		// listen("") left two entries, BeginOfSpeech and the error Result, so the Init message is
		// the third.
		assertEquals("XunFeiManager.Init: setContext is null", ShadowLog.getLogsForTag("Unity").get(2).msg);
	}
}
