/*
 * Handles toJava_login by queuing an SDK login through GameActivity's main-thread handler.
 */
package com.ralveno;

import com.game.IExternalInterface;
import com.quanerex.GameActivity;

public class LoginCommand implements IExternalInterface
{

	@Override
	public void call(String value) {
		GameActivity.instance.onLogin(value);
	}

}
