package com.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.msdkjarlibrary.R;

public class MooHelper
{
	public static final long SPLASH_TIME = 2000;

	// The splash covers the game view, then is removed so the game shows.
	public static void setContent(Context context, final FrameLayout frameLayout) {
		final View splash = LayoutInflater.from(context).inflate(R.layout.splashscreen, frameLayout, false);
		frameLayout.addView(splash);
		frameLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				frameLayout.removeView(splash);
			}}, SPLASH_TIME);
	}
}
