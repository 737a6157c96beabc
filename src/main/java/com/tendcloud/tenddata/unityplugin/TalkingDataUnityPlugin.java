/*
 * Bridges an SMS verification SDK to Unity. Static methods called from Unity forward apply,
 * reapply and verify requests to TalkingDataSMS, passing one shared instance as the callback. The
 * callbacks send outcomes to the Unity object "TalkingDataSMSPlugin". init must run first, because
 * instance stays null until then.
 */
package com.tendcloud.tenddata.unityplugin;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataSMS;
import com.tendcloud.tenddata.TalkingDataSMSApplyCallback;
import com.tendcloud.tenddata.TalkingDataSMSVerifyCallback;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;

public class TalkingDataUnityPlugin implements TalkingDataSMSApplyCallback, TalkingDataSMSVerifyCallback{
	/**
	 * Declared volatile so the double-checked lock in init publishes a fully constructed object to
	 * every thread.
	 */
	private static volatile TalkingDataUnityPlugin instance;
	
	public static void init(Context ctx,String appKey,String secretId){
		if (instance == null) {
			synchronized (TalkingDataUnityPlugin.class) {
				if (instance == null) {
					instance = new TalkingDataUnityPlugin();
				}
			}
		}
		// The SDK init runs on every call, even when the instance already exists.
		TalkingDataSMS.init(ctx, appKey, secretId);
	}
	
	public static void applyAuthCode(String countryCode,String mobile){
		TalkingDataSMS.applyAuthCode(countryCode, mobile, instance);
	}
	
	public static void reapplyAuthCode(String countryCode,String mobile,String requestId){
		TalkingDataSMS.reapplyAuthCode(countryCode, mobile, requestId, instance);
	}
	
	public static void verifyAuthCode(String countryCode,String mobile,String authCode){
		TalkingDataSMS.verifyAuthCode(countryCode, mobile, authCode, instance);
	}
	
	@Override
	public void onApplySucc(String requestId)
	{
		// A success passes the requestId as a plain string, unlike the failure callbacks.
		UnityPlayer.UnitySendMessage("TalkingDataSMSPlugin","OnApplySucc", requestId);
	}

	@Override
	public void onApplyFailed(int errorCode, String errorMessage)
	{
		// Packs the code and message as a JSON array, so errorCode 3 with message "x" becomes
		// [3,"x"].
		JSONArray ja = new JSONArray();
		ja.put(errorCode);
		ja.put(errorMessage);
		UnityPlayer.UnitySendMessage("TalkingDataSMSPlugin","OnApplyFailed", ja.toString());
	}

	@Override
	public void onVerifySucc(String requestId)
	{
		UnityPlayer.UnitySendMessage("TalkingDataSMSPlugin","OnVerifySucc", requestId);
	}

	@Override
	public void onVerifyFailed(int errorCode, String errorMessage)
	{
		JSONArray ja = new JSONArray();
		ja.put(errorCode);
		ja.put(errorMessage);
		UnityPlayer.UnitySendMessage("TalkingDataSMSPlugin","OnVerifyFailed", ja.toString());
	}

}
