/*
 * Static ids and a debug flag that GameActivity reads when initialising the SDK.
 */
package com.quanerex;

public class UCSdkConfig {

	public static int cpId = 35085;
	public static int gameId = 547791;
	// 区服编号
	public static int serverId = 0;
	// 调试模式
	public static boolean debugMode = false;
	
	public UCSdkConfig() {
	}
}
