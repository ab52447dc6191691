// Stand-in for the Cocos2d-x engine's game view: no renderer, so its GL thread is the calling thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView
{
	private static Cocos2dxGLSurfaceView mInstance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		mInstance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return mInstance;
	}

	// Each event runs at once, in the order queued.
	@Override
	public void queueEvent(Runnable runnable) {
		runnable.run();
	}
}
