/*
 * Handles toJava_setGameRole: logs entry, then queues the role JSON for submission as SDK extend
 * data.
 */
package com.ralveno;

import android.util.Log;

import com.game.IExternalInterface;
import com.quanerex.GameActivity;

public class SetGameRoleToServerCommand implements IExternalInterface {

	@Override
	public void call(String value) {
		Log.i("gameRole", "---enter gameRole");
		GameActivity.instance.onRoleInfo(value);
	}

}
