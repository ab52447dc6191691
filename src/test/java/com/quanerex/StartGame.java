package com.quanerex;

import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Paths;

import android.os.Looper;
import android.view.KeyEvent;

import com.game.ExternalInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the host launches GameActivity, then the script file named by -Dscript plays line by
 * line as the game's script would ("<command> <value>", or "back" for the back key).
 * mvn -q test -Dtest=StartGame -Dscript=<file>
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create().start().resume();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] parts = line.trim().split(" ", 2);
			if (parts[0].equals("back")) {
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			} else if (!parts[0].isEmpty()) {
				ExternalInterface.callJava(parts[0], parts.length > 1 ? parts[1] : "");
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		controller.pause().destroy();
	}
}
