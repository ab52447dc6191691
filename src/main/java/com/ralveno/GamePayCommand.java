package com.ralveno;

import com.game.IExternalInterface;
import com.quanerex.GameActivity;

public class GamePayCommand implements IExternalInterface
{

	@Override
	public void call(String value) {
		// Queues a UC payment; the string must be JSON with the product and role fields.
		GameActivity.instance.onPay(value);
	}

}
