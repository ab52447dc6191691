// Stand-in for the Cocos2d-x engine's script entry: no script engine here, the text goes to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge
{
	public static final String TAG = "evalString";

	public static void evalString(String value) {
		Log.i(TAG, value);
	}
}
