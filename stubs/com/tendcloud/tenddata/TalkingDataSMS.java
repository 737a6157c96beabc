// Stand-in for TalkingData's SMS verification service, which needs its server and a phone network.
// Each SMS is "sent" to the log under the tag SMS.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.UUID;

public class TalkingDataSMS
{
	private static final HashMap<String, String[]> requests = new HashMap<String, String[]>(); // number: {requestId, code}
	private static final SecureRandom random = new SecureRandom();
	private static boolean ready = false;

	public static void init(Context ctx, String appKey, String secretId)
	{
		ready = true;
	}

	public static void applyAuthCode(String countryCode, String mobile, TalkingDataSMSApplyCallback callback)
	{
		send("+" + countryCode + " " + mobile, UUID.randomUUID().toString(), callback);
	}

	public static void reapplyAuthCode(String countryCode, String mobile, String requestId, TalkingDataSMSApplyCallback callback)
	{
		String number = "+" + countryCode + " " + mobile;
		String[] request = requests.get(number);
		if (request != null && request[0].equals(requestId))
		{
			send(number, requestId, callback);
		} else if (ready && callback != null)
		{
			callback.onApplyFailed(404, "unknown request");
		}
	}

	public static void verifyAuthCode(String countryCode, String mobile, String authCode, TalkingDataSMSVerifyCallback callback)
	{
		String number = "+" + countryCode + " " + mobile;
		String[] request = requests.get(number);
		if (request != null && request[1].equals(authCode))
		{
			requests.remove(number);
			if (callback != null)
			{
				callback.onVerifySucc(request[0]);
			}
		} else if (ready && callback != null)
		{
			callback.onVerifyFailed(401, "wrong code");
		}
	}

	private static void send(String number, String requestId, TalkingDataSMSApplyCallback callback)
	{
		if (!ready)
		{
			return;
		}
		String code = String.format("%06d", random.nextInt(1000000));
		requests.put(number, new String[] { requestId, code });
		Log.i("SMS", number + ": " + code);
		if (callback != null)
		{
			callback.onApplySucc(requestId);
		}
	}
}
