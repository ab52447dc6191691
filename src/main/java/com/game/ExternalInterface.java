package com.game;

import java.util.LinkedHashMap;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Commands come from the script through callJava; events go back to it through call.
 */
public class ExternalInterface
{
	// PluginJSHelper binds each name into the script.
	static final LinkedHashMap<String, IExternalInterface> callBacks = new LinkedHashMap<String, IExternalInterface>();

	public static void addCallBack(String name, IExternalInterface callBack) {
		callBacks.put(name, callBack);
	}

	// The script reaches this through jsb.reflection.callStaticMethod.
	public static void callJava(String name, String value) {
		IExternalInterface callBack = callBacks.get(name);
		if (callBack == null) {
			Log.w("ExternalInterface", "no command " + name);
			return;
		}
		callBack.call(value);
	}

	// Calls the script function named after the event; null, a boolean and a JSONObject print as
	// script literals.
	public static void call(String name, Object value) {
		final String script = name + "(" + value + ")";
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(script);
			}});
	}
}
