/*
 * Each test drives GameActivity through ExternalInterface.callJava, the same entry the script
 * uses, then drains the main looper so the stub SDK's posted answers run. Results are read back
 * from the log: the stub bridge logs every script line it is asked to evaluate, and the stub SDK
 * logs its own calls under UCGameSDK.TAG. Every test gets a fresh activity from the controller
 * field, but the SDK is a static singleton, so state such as paid is reset by hand.
 */
package com.quanerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCGameSDK;

import com.belvizo.release.official.UC.R;
import com.game.ExternalInterface;
import com.game.MooHelper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
	/**
	 * Left open after zoneId so each test appends its own zoneId value and the closing brace.
	 */
	private static final String ROLE = "{\"roleId\":\"7\",\"roleName\":\"Ann\",\"roleLevel\":\"3\",\"zoneName\":\"East\",\"dataType\":\"1\",\"ext\":\"\",\"zoneId\":";
	/**
	 * product_Price "6.5" is what reaches the SDK as amount=6.5.
	 */
	private static final String PAY = "{\"product_Id\":\"p1\",\"product_Name\":\"Gems\",\"product_Price\":\"6.5\",\"product_Count\":\"1\",\"role_Id\":\"7\","
			+ "\"role_Name\":\"Ann\",\"role_Grade\":\"3\",\"role_Balance\":\"0\",\"server_Id\":\"1\",\"ext\":\"x\",\"sId\":\"s\"}";

	/**
	 * setup() runs create, start, postCreate, resume and visible, so each test starts with a
	 * resumed activity, splash shown and commands bound.
	 */
	private final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();

	/**
	 * Idling runs what was posted to the main thread meanwhile, including the stub SDK's answers,
	 * so their script calls are logged before the test reads them.
	 */
	private static void send(String command, String value) {
		ExternalInterface.callJava(command, value);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> script() {
		return logs(Cocos2dxJavascriptJavaBridge.TAG);
	}

	/**
	 * Init must come first: login alone answers -10 and only re-inits, as loginBeforeInitReinits
	 * shows.
	 */
	private static String loggedIn() {
		send("toJava_initSDK", "");
		send("toJava_login", "");
		return UCGameSDK.defaultSDK().getSid();
	}

	@Test
	public void startShowsSplashBindsCommandsAndHandlesThem() {
		GameActivity activity = controller.get();
		// The splash is still present because MooHelper removes it only after SPLASH_TIME.
		assertNotNull(activity.getFrameLayout().findViewById(R.id.main_image));
		int bound = 0;
		for (String line : script()) {
			if (line.contains("jsb.reflection.callStaticMethod")) bound++;
		}
		// One binding line is evaluated per registered command, so this pins the count of commands
		// at five.
		assertEquals(5, bound);
		for (String command : new String[] { "toJava_initSDK", "toJava_login", "toJava_reLoginGame", "toJava_payForGame", "toJava_setGameRole" }) {
			send(command, "{}");
		}
		assertTrue(logs("pay").containsAll(List.of("---enter init", "---enter login", "---enter exit", "---enter pay", "---enter roleinfo")));
		// The looper clock has to advance by SPLASH_TIME for the delayed removal to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MooHelper.SPLASH_TIME));
		assertNull(activity.getFrameLayout().findViewById(R.id.main_image));
	}

	@Test
	public void wakeLockHeldOnlyWhileResumed() {
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void initCompletesWithConfigIds() {
		send("toJava_initSDK", "");
		// ExternalInterface.call prints a null value as the literal null.
		assertTrue(script().contains("toJs_initComplete(null)"));
		// Entry 0 is the initSDK line, which embeds GameParamInfo.toString.
		assertTrue(logs(UCGameSDK.TAG).get(0).contains("cpId=35085,gameId=547791,serverId=0"));
	}

	@Test
	public void loginSendsSidAndShowsFloatButton() {
		String sid = loggedIn();
		List<String> script = script();
		int isLogin = script.indexOf("toJs_isLogin(true)");
		assertTrue(isLogin >= 0);
		// The sign is the stub's random sid, and loginSuccess must come right after isLogin(true).
		assertEquals("toJs_loginSuccess({\"sign\":\"" + sid + "\"})", script.get(isLogin + 1));
		assertTrue(logs(UCGameSDK.TAG).containsAll(List.of("float button created", "float button shown=true at 100.0,50.0")));
	}

	@Test
	public void loginBeforeInitReinits() {
		send("toJava_login", "");
		// Entries 0 to 4 are the binding lines from setup; the only later line is initComplete, so
		// no login ran and sid stays null.
		assertEquals(List.of("toJs_initComplete(null)"), script().subList(5, script().size()));
		assertNull(UCGameSDK.defaultSDK().getSid());
	}

	@Test
	public void reloginExitsGameAndLogsInAgain() {
		String sid = loggedIn();
		send("toJava_reLoginGame", "");
		List<String> script = script();
		assertTrue(script.containsAll(List.of("toJs_isLogin(false)", "toJs_exitGame(null)")));
		assertTrue(logs(UCGameSDK.TAG).contains("float button destroyed"));
		String newSid = UCGameSDK.defaultSDK().getSid();
		assertNotEquals(sid, newSid);
		// The newest script line must be the second loginSuccess, carrying the sid from the fresh
		// login.
		assertEquals("toJs_loginSuccess({\"sign\":\"" + newSid + "\"})", script.get(script.size() - 1));
	}

	@Test
	public void payIsUnpaidUntilSetPaid() {
		send("toJava_payForGame", PAY);
		// The stub answers -500 while paid is false, so no success reaches the script.
		assertFalse(script().contains("toJs_paySuccess(null)"));
		UCGameSDK.defaultSDK().setPaid(true);
		try {
			send("toJava_payForGame", PAY);
		} finally {
			// Reset in finally so the singleton does not stay paid if the send throws.
			UCGameSDK.defaultSDK().setPaid(false);
		}
		assertTrue(script().contains("toJs_paySuccess(null)"));
		// No init ran here, so entry 0 is the unpaid attempt and entry 1 the paid one.
		assertTrue(logs(UCGameSDK.TAG).get(1).startsWith("pay amount=6.5,"));
	}

	@Test
	public void roleSubmitsIntegerZoneIdOnly() {
		send("toJava_setGameRole", ROLE + "\"12\"}");
		send("toJava_setGameRole", ROLE + "\"12a\"}");
		// "12" is sent as the integer 12 while "12a" submits nothing, and dataType and ext are
		// dropped; the expected text relies on JSONObject keeping insertion order.
		assertEquals(List.of("submitExtendData loginGameRole {\"roleId\":\"7\",\"roleName\":\"Ann\",\"roleLevel\":\"3\",\"zoneId\":12,\"zoneName\":\"East\"}"),
				logs(UCGameSDK.TAG));
	}

	@Test
	public void backShowsExitDialogAndStayKeepsGame() {
		loggedIn();
		// Both down and up are dispatched, as a real key press would be.
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// "Stay" answers -703 through the stub's dialog, which must leave the float button and the
		// activity in place.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(logs(UCGameSDK.TAG).contains("float button destroyed"));
		assertFalse(controller.get().isFinishing());
	}
}
