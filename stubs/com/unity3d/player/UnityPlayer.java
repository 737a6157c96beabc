// Stand-in for the Unity engine, the host that loads this plug-in: it logs each message Unity would get.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String gameObject, String methodName, String message)
	{
		Log.i("Unity", gameObject + "." + methodName + ": " + message);
	}
}
