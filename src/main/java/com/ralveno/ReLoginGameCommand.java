/*
 * Handles toJava_reLoginGame by queuing SDK logout via onLoginOut; the logout callback then
 * restarts login.
 */
package com.ralveno;

import com.game.IExternalInterface;
import com.quanerex.GameActivity;

public class ReLoginGameCommand implements IExternalInterface
{

	@Override
	public void call(String value) {
		GameActivity.instance.onLoginOut(value);
	}

	

}
