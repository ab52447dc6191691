package com.game;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PluginJSHelper
{
	// Must run on the GL thread, after the commands are registered.
	public static void bindPluginJSHelper() {
		for (String name : ExternalInterface.callBacks.keySet()) {
			Cocos2dxJavascriptJavaBridge.evalString(name + " = function(value) { jsb.reflection.callStaticMethod("
					+ "\"com/game/ExternalInterface\", \"callJava\", \"(Ljava/lang/String;Ljava/lang/String;)V\", \""
					+ name + "\", value || \"\"); };");
		}
	}
}
