/*
 * Bridges a speech recognizer to a Unity host. setContext binds an Activity and creates the SDK
 * utility and recognizer. StartActivity1 sets the dictation parameters and starts listening. The
 * listener relays begin, end, error and result events to the Unity object "XunFeiManager" through
 * UnitySendMessage. Result text is built up in voiceResult across callbacks and sent once the last
 * one arrives. setContext must run before StartActivity1, since mSpeech is assigned only there.
 */
package com.selledex.voicetest;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity
{
	/**
	 * The constructor also writes this field, so instance() returns whichever object was
	 * constructed last.
	 */
	static MainActivity instance = null; // 实例

	/**
	 * Creates an object only on the first call, when no constructor has yet run.
	 */
	public static MainActivity instance()	{
		if (null == instance)
		{
			instance = new MainActivity();
		}
		return instance;
	}

	public MainActivity()
	{
		instance = this;
	}

	public SpeechRecognizer mSpeech;
	/**
	 * Holds text gathered from every onResult of the current session; StartActivity1 resets it.
	 */
	String voiceResult = ""; // 语音返回结果
	private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
	/**
	 * Stays null until setContext runs; the listeners use it for every Toast.
	 */
	private Activity activity = null;

	// 语音初始化
	public void setContext(Activity act)
	{
		// Assigned before the null check, so passing null clears any earlier Activity.
		activity = act;
		if (activity != null)
		{
			try
			{
				SpeechUtility.createUtility(activity, "appid=YOUR_APPID");
				// mInitListener is a field initializer, so it already exists when construction has
				// finished and setContext can run.
				mSpeech = SpeechRecognizer.createRecognizer(activity,
						mInitListener);
				// Returning on success skips the error path; on an exception, Unity gets "Init"
				// with the message prefixed by "StartActivity0".
				return;
			} catch (Exception e)
			{
				UnityPlayer.UnitySendMessage("XunFeiManager", "Init",
						"StartActivity0" + e.getMessage());
				Toast.makeText(activity, "初始化错误提示：" + e.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
		} else
		{
			UnityPlayer.UnitySendMessage("XunFeiManager", "Init",
					"setContext is null");
		}
	}

	// 开始语音识别
	public void StartActivity1()
	{
		// Each call sets the parameters again before listening: Chinese dictation at 16000 Hz,
		// with asr_ptt set to "0".
		mSpeech.setParameter("domain", "iat");
		mSpeech.setParameter("sample_rate", "16000");
		mSpeech.setParameter("language", "zh_cn");
		mSpeech.setParameter("asr_ptt", "0");
		mSpeech.setParameter("ivw_enroll_tmax", "3");
		mSpeech.setParameter("ivw_enroll_tmin", "2");
		// Throws NullPointerException if setContext never created mSpeech.
		mSpeech.startListening(recognizerListener);
		if (voiceResult != null || voiceResult != "")
		{
			// Clears the previous session's text so the appends in onResult start from an empty
			// string.
			voiceResult = "";
		}
	}
	

	// 语音识别
	public RecognizerListener recognizerListener = new RecognizerListener()
	{

		@Override
		public void onBeginOfSpeech()
		{
			// 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
			UnityPlayer.UnitySendMessage("XunFeiManager", "BeginOfSpeech",
					"开始录音啦...");
		}

		// Errors go to Unity on the same "Result" method as recognized text, prefixed with a
		// marker and the error code.
		@Override
		public void onError(SpeechError error)
		{
			Log.d("ss", "error" + error.getErrorCode());
			if (error.getErrorCode() == 10118)
			{

				Toast.makeText(activity, "错误代码:" + error.getErrorCode(),
						Toast.LENGTH_LONG).show();
				UnityPlayer.UnitySendMessage("XunFeiManager", "Result", "错误提示:"
						+ error.getErrorCode());
			} else
			{
				Toast.makeText(activity, "错误代码:" + error.getErrorCode(),
						Toast.LENGTH_LONG).show();
				UnityPlayer.UnitySendMessage("XunFeiManager", "Result", "错误提示:"
						+ error.getErrorCode());
			}
		}

		@Override
		public void onEndOfSpeech()
		{
			// 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
			UnityPlayer.UnitySendMessage("XunFeiManager", "EndOfSpeech", "结束录音啦");
		}

		@Override
		public void onResult(RecognizerResult result, boolean isLast)
		{
			Log.d("ss", "result:" + result.getResultString());
			// Each callback's JSON is turned into text and appended, so partials "hel" and "lo"
			// give "hello".
			voiceResult += JsonParser.parseIatResult(result.getResultString());
			if (isLast)
			{
				// Only the final callback sends, so Unity receives the whole utterance in one
				// message.
				UnityPlayer.UnitySendMessage("XunFeiManager", "Result", voiceResult);
			}
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj)
		{
		}

		@Override
		public void onVolumeChanged(int arg0, byte[] arg1)
		{
		}
	};

	/**
	 * 初始化监听。
	 */
	private InitListener mInitListener = new InitListener()
	{

		@Override
		public void onInit(int code)
		{
			// A code of 0 counts as success here; any other value is shown in the Toast.
			if (code == 0)
			{
				Log.d("ss", "loin");
				Toast.makeText(activity, "初始化语音完成", Toast.LENGTH_SHORT).show();
			} else
			{
				Log.d("ss", "login error" + code);
				Toast.makeText(activity, "初始化语音错误" + code, Toast.LENGTH_SHORT)
						.show();
			}
		}
	};

	private void printResult(RecognizerResult results)
	{
		String text = JsonParser.parseIatResult(results.getResultString());

		String sn = null;
		// 读取json结果中的sn字段
		try
		{
			JSONObject resultJson = new JSONObject(results.getResultString());
			sn = resultJson.optString("sn");
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		mIatResults.put(sn, text);

		StringBuffer resultBuffer = new StringBuffer();
		for (String key : mIatResults.keySet())
		{
			resultBuffer.append(mIatResults.get(key));
		}

		Toast.makeText(activity, resultBuffer.toString(), Toast.LENGTH_SHORT)
				.show();
		UnityPlayer.UnitySendMessage("XunFeiManager", "Result",
				resultBuffer.toString());
	}
}
