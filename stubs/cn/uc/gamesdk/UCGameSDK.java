// Stand-in for the UC game SDK, a sign-in and billing service: no server, no screens of its own but the
// exit dialog. Sessions live in memory, pay answers unpaid unless a test's own call sets it to pay.
package cn.uc.gamesdk;

import java.util.UUID;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

public class UCGameSDK
{
	public static final String TAG = "UCStandIn";

	private static final UCGameSDK sdk = new UCGameSDK();

	private UCCallbackListener<String> logoutListener;
	private UCOrientation orientation;
	private UCLoginFaceType loginFaceType;
	// The application that init ran for; login answers -10 for any other.
	private Context initedApp;
	private String sid;
	private boolean paid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	// Answers later on the main thread, as the SDK's own screens would.
	private static <T> void answer(final UCCallbackListener<T> listener, final int code, final T data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.callback(code, data);
			}});
	}

	private static void check(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("listener is null");
		}
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation value) {
		orientation = value;
	}

	public void setLoginUISwitch(UCLoginFaceType value) {
		loginFaceType = value;
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo params,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "initSDK " + params + ",debug=" + debug + "," + orientation + "," + loginFaceType);
		initedApp = context.getApplicationContext();
		sid = null;
		answer(listener, 0, "init ok");
	}

	public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (initedApp != context.getApplicationContext()) {
			answer(listener, -10, "not inited");
			return;
		}
		sid = UUID.randomUUID().toString();
		Log.i(TAG, "login sid=" + sid);
		answer(listener, 0, "login ok");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		check(logoutListener);
		if (sid == null) {
			answer(logoutListener, -11, "not logged in");
			return;
		}
		Log.i(TAG, "logout sid=" + sid);
		sid = null;
		answer(logoutListener, 0, "logout ok");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		if (sid == null) {
			throw new UCFloatButtonCreateException("not logged in");
		}
		Log.i(TAG, "float button created");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) throws UCCallbackListenerNullException {
		Log.i(TAG, "float button shown=" + visible + " at " + x + "," + y);
	}

	public void destoryFloatButton(Activity activity) {
		Log.i(TAG, "float button destroyed");
	}

	// For tests only: the stand-in answers unpaid until a test sets it to pay.
	public void setPaid(boolean value) {
		paid = value;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "pay " + info + ",paid=" + paid);
		if (!paid) {
			answer(listener, -500, (OrderInfo) null);
			return;
		}
		// The order id here is a random UUID and the pay way is always 0, whereas the real service
		// reports the order id and pay channel of an actual payment.
		answer(listener, 0, new OrderInfo(UUID.randomUUID().toString(), info.getAmount(), 0, "stand-in"));
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
		Log.i(TAG, "exit dialog shown");
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-702, "exit");
					}})
				.setNegativeButton("Stay", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-703, "stay");
					}})
				.show();
	}
}
