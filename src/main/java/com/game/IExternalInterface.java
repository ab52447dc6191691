package com.game;

/**
 * A script command; registered by name with ExternalInterface.addCallBack.
 */
public interface IExternalInterface
{
	void call(String value);
}
