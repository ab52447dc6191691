/*
 * Handles toJava_initSDK: passes the Cocos GL surface view to PluginWrapper, then queues SDK
 * initialisation through GameActivity.
 */
package com.ralveno;

import com.game.IExternalInterface;
import com.quanerex.GameActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;

public class InitSDKCommand implements IExternalInterface
{
	
	@Override
	public void call(String value) {
		PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
		GameActivity.instance.onInit(value);
	}

}
