// Stand-in for the Cocos2d-x engine's activity: a frame layout holding the game view, no renderer.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity
{
	private FrameLayout mFrameLayout;
	private Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFrameLayout = new FrameLayout(this);
		mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
		mFrameLayout.addView(mGLSurfaceView);
		setContentView(mFrameLayout);
	}

	/**
	 * This is an instance method here, whereas the engine's activity exposes getContext as a
	 * static method.
	 */
	public Context getContext() {
		return this;
	}

	public FrameLayout getFrameLayout() {
		return mFrameLayout;
	}

	public void runOnGLThread(Runnable runnable) {
		mGLSurfaceView.queueEvent(runnable);
	}
}
