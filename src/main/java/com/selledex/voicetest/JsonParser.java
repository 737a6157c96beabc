package com.selledex.voicetest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text of one dictation result of the speech SDK.
 */
public class JsonParser
{
	public static String parseIatResult(String json)
	{
		StringBuffer ret = new StringBuffer();
		try
		{
			JSONArray words = new JSONObject(json).getJSONArray("ws");
			for (int i = 0; i < words.length(); i++)
			{
				// 只取第一个候选词
				ret.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
			}
		} catch (JSONException e)
		{
			// A malformed result is only printed, and any words appended before the failure are
			// still returned.
			e.printStackTrace();
		}
		return ret.toString();
	}
}
