/*
 * Connects the Cocos2d-x game's script layer to the UC game SDK. Script calls registered in
 * addEventListener reach command objects, which call GameActivity.instance's onInit, onLogin,
 * onLoginOut, onPay or onRoleInfo. Each of these posts a Message to the handler built in onCreate,
 * which runs the matching ucSdk method on the main thread. SDK callbacks report back to script
 * through ExternalInterface.call using toJs_ names. The static instance and the handler must be
 * set by onCreate before any command arrives, and a screen wake lock is held between onResume and
 * onPause.
 */
package com.quanerex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.ralveno.GamePayCommand;
import com.ralveno.InitSDKCommand;
import com.ralveno.LoginCommand;
import com.ralveno.ReLoginGameCommand;
import com.ralveno.SetGameRoleToServerCommand;
import com.game.ExternalInterface;
import com.game.MooHelper;
import com.game.PluginJSHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.plugin.PluginWrapper;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GameActivity extends Cocos2dxActivity
{

	private float amount = 0;

	// 支付回调监听器
	
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		// Only status 0 counts as success: order details, when present, are printed to standard
		// output, and script gets toJs_paySuccess with no argument. Every other status is dropped
		// without notifying script.
		@Override
		public void callback(int statuscode, OrderInfo orderInfo) {

		
			switch (statuscode) {

			case 0:
				if (orderInfo != null) {
					String orderId = orderInfo.getOrderId();
					float orderAmount = orderInfo.getOrderAmount();
					int payWay = orderInfo.getPayWay();
					String payWayName = orderInfo.getPayWayName();
					System.out.print(orderId + "," + orderAmount + ","
							+ payWay + "," + payWayName);

				}
				ExternalInterface.call("toJs_paySuccess", null);
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Set in onCreate before super.onCreate so the command classes and the handler, which reach
	 * the activity statically, can use it. It is null until the first onCreate.
	 */
	public static GameActivity instance;
	
	/**
	 * These are the Message.what codes the handler switches on; each onX method posts exactly one
	 * of them.
	 */
	public static final int GAME_HANDLE_PAY = 0;
	
	public static final int GAME_HANDLE_INIT = 1;
	
	public static final int GAME_HANDLE_LOGIN = 2;
	
	public static final int GAME_HANDLE_EXIT = 3;
    
	public static final int GAME_HANDLE_ROLEINFO = 4;
	
	/**
	 * Created in onCreate by the no-argument Handler constructor, so it is bound to the main
	 * thread's looper and runs its messages there. The onX methods dereference it and throw
	 * NullPointerException if called before onCreate.
	 */
	private Handler _handle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		instance = this;
		super.onCreate(savedInstanceState);
		PluginWrapper.init(instance);

		MooHelper.setContent(getContext(), getFrameLayout());

		addEventListener();
		
		// The JS helper binding is queued to the GL thread rather than run here.
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				PluginJSHelper.bindPluginJSHelper();
			}});
		
		_handle = new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what)
				{
					case GAME_HANDLE_PAY:
						{
							Log.i("pay", "---enter pay");
							// Pay and role-info messages need a non-null obj holding the JSON
							// string. Init, login and exit ignore obj.
							GameActivity.instance.ucSdkPay(msg.obj.toString());
							break;
						}
					case GAME_HANDLE_INIT:
						{
							Log.i("pay", "---enter init");
							GameActivity.instance.ucSdkInit();
							break;
						}
					case GAME_HANDLE_LOGIN:
						{
							Log.i("pay", "---enter login");
							GameActivity.instance.ucSdkLogin();
							break;
						}
					case GAME_HANDLE_EXIT:
						{
							Log.i("pay", "---enter exit");
							GameActivity.instance.ucSdkLogout();
							break;
						}
					case GAME_HANDLE_ROLEINFO:
					{
						Log.i("pay", "---enter roleinfo");
						GameActivity.instance.ucSdkSubmitExtendData(msg.obj.toString());
						break;
					}
				}
			}
		
		};
	}
	
	

	// UC初始化
	public void ucSdkInit() {
		// If registering the logout listener throws, the exception is ignored and initialisation
		// still goes ahead without it.
		try {
			UCGameSDK.defaultSDK().setLogoutNotifyListener(
					new UCCallbackListener<String>() {// 注销监听放在调用初始化接口之前

						@Override
						public void callback(int statuscode, String msg) {
							String s = "游戏接收到用户退出通知。" + msg + statuscode;
							Log.e("UCGameSDK", s);

							// Each status code starts its own response. -10 re-initialises and -11
							// logs in again. 0 clears the float button, restarts login, and tells
							// script that the user is logged out and the game exits. -2 logs out.
							// Other codes are only logged.
							if (statuscode == -10) {
								ucSdkInit();
							}

							if (statuscode == -11) {
								ucSdkLogin();
							}

							// 注销成功：移除悬浮按钮并返回登录
							if (statuscode == 0) {
								ucSdkDestoryFloatButton(); 
								ucSdkLogin();
								ExternalInterface.call("toJs_isLogin", false);
								ExternalInterface.call("toJs_exitGame", null);
							}

							if (statuscode == -2) {
								ucSdkLogout();
							}
						}
					});

		} catch (UCCallbackListenerNullException e1) {

		}

		try {

			// 将游戏参数放入GameParamInfo中
			GameParamInfo gpi = new GameParamInfo();
			// The ids come from the static UCSdkConfig fields, so a change there takes effect at
			// the next init.
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);

			gpi.setFeatureSwitch(new FeatureSwitch(true, true));

			// 设置屏幕方向为竖屏
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

			UCGameSDK.defaultSDK().initSDK(GameActivity.instance,
					UCLogLevel.WARN, UCSdkConfig.debugMode, gpi,
					new UCCallbackListener<String>() {

						@Override
						public void callback(int code, String msg) {
							Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg
									+ ",code:" + code + ",debug:"
									+ UCSdkConfig.debugMode + "\n");
							// Only code 0 sends toJs_initComplete to script; for any other code
							// the result is logged and script receives no call.
							switch (code) {
							case 0:

								ExternalInterface.call("toJs_initComplete", null);
								break;

							default:

								break;
							}
						}
					});

		} catch (UCCallbackListenerNullException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	// UC登录
	public void ucSdkLogin() {

		try {
			UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {

				@Override
				public void callback(int code, String msg) {
					Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg="
							+ msg);
					// On success the SID is sent as a JSON object under "sign"; if put fails, the
					// object goes out empty. Script hears toJs_isLogin true before
					// toJs_loginSuccess. The float button is then created and shown, both posted
					// to the UI thread in that order.
					if (code == 0) {

						JSONObject obj = new JSONObject();
						try {
							obj.put("sign", UCGameSDK.defaultSDK().getSid());
						} catch (JSONException e1) {
							e1.printStackTrace();
						} // 登录用户 SID

						Log.e("charge", "----obj:" + obj.toString());
						ExternalInterface.call("toJs_isLogin", true);
						ExternalInterface.call("toJs_loginSuccess", obj);
						
						ucSdkCreateFloatButton();
						ucSdkShowFloatButton();

					}

					// -10 re-runs initialisation; the login itself is not retried here.
					if (code == -10) {
						ucSdkInit();
					}
				}
			};

			// 调用登录接口，传入登录回调的监听器
			UCGameSDK.defaultSDK().login(instance, loginCallbackListener);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}

	}

	// uc 关闭与游戏的处理
	private void ucSdkExit() {
		// Opens the SDK exit flow. -702 requests float-button removal, finishes the activity and
		// ends the process. -703 and any other code leave the game running.
		UCGameSDK.defaultSDK().exitSDK(GameActivity.instance,
				new UCCallbackListener<String>() {
					@Override
					public void callback(int code, String msg) {

						if (-703 == code) {

						} else if (-702 == code) {
							// 真正确认退出游戏
							ucSdkDestoryFloatButton(); 
							GameActivity.this.finish();
							System.exit(0);
						}
					}
				});
	}

	// 退出时的处理
	private void ucSdkLogout() {
		// A null-listener exception from logout is swallowed, so a failure here is silent.
		try {
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {

		}
	}

	// 悬浮窗口相关功能的处理,创建
	private void ucSdkCreateFloatButton() {
		// The SDK float-button calls are wrapped in runOnUiThread, which runs the task at once on
		// the UI thread or posts it there otherwise.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {

					UCGameSDK.defaultSDK().createFloatButton(instance,
							new UCCallbackListener<String>() {

								@Override
								public void callback(int statuscode, String data) {
									Log.d("SelectServerActivity`floatButton Callback",
											"statusCode == " + statuscode
													+ "  data == " + data);
								}
							});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}

		});

	}

	// 悬浮窗口相关功能的处理,显示
	private void ucSdkShowFloatButton() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().showFloatButton(
							GameActivity.instance, 100, 50,
							true);

				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}

		});

	}

	// 悬浮窗口相关功能的处理,删除
	private void ucSdkDestoryFloatButton() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(instance);

			}
		});

	}

	/**
	 * Expects a JSON object whose eleven keys, product_Id through sId, are all present as strings.
	 * getString throws on a missing key, which is caught and printed, and pay is then still called
	 * with a PaymentInfo holding none of the values. Only ext, role_Id, role_Name and
	 * product_Price reach PaymentInfo, and the server id is the constant 0. The price is parsed as
	 * a float, e.g. "6.00" gives 6.0.
	 */
	private void ucSdkPay(String value) {
		PaymentInfo pInfo = new PaymentInfo();

		try {
			JSONObject obj = new JSONObject(new JSONTokener(value));

			String product_Id = obj.getString("product_Id");
			String product_Name = obj.getString("product_Name");
			String product_Price = obj.getString("product_Price");
			String product_Count = obj.getString("product_Count");
			String role_Id = obj.getString("role_Id");
			String role_Name = obj.getString("role_Name");
			String role_Grade = obj.getString("role_Grade");
			String role_Balance = obj.getString("role_Balance");
			String server_Id = obj.getString("server_Id");
			String ext = obj.getString("ext");
			String sId = obj.getString("sId");

			/**
			 * 金额
			 */
			float _price = Float.parseFloat(product_Price);
			pInfo.setCustomInfo(ext);
	
			pInfo.setServerId(0);
			pInfo.setRoleId(role_Id);
			pInfo.setRoleName(role_Name);
			pInfo.setNotifyUrl("http://pay.game.example/uccandroid_pay.php");
			pInfo.setAmount(_price);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			// The application context, not the activity, is passed to pay, and results arrive in
			// payResultListener.
			UCGameSDK.defaultSDK().pay(this.getApplicationContext(), pInfo,
					payResultListener);
		} catch (UCCallbackListenerNullException e) {

		}
	}
	
	/**
	 * Requires the keys roleId, roleName, roleLevel, zoneId, zoneName, dataType and ext, but only
	 * the first five are sent, with zoneId converted to int, e.g. "12" becomes 12. Any exception,
	 * including a missing key or a non-numeric zoneId, ends the method silently.
	 */
	private void ucSdkSubmitExtendData(String value)
	{
		try
		{

			JSONObject obj = new JSONObject(new JSONTokener(value));

			String _roleId = obj.getString("roleId");
			String _roleName = obj.getString("roleName");
			String _roleLevel = obj.getString("roleLevel");
			String _zoneId = obj.getString("zoneId");
			String _zoneName = obj.getString("zoneName");
			String _dataType = obj.getString("dataType");
			String _ext = obj.getString("ext");
			int  _zoneIdInt =Integer.parseInt(_zoneId);

			 JSONObject jsonExData = new JSONObject();
			 jsonExData.put("roleId", _roleId);
			 jsonExData.put("roleName", _roleName);
			 jsonExData.put("roleLevel", _roleLevel);
			 jsonExData.put("zoneId", _zoneIdInt);
			 jsonExData.put("zoneName", _zoneName);
			 // Submitted under the fixed type "loginGameRole", whatever dataType holds.
			 UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
			 Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");

		}catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Each onX wrapper puts its argument in a new Message and posts it to _handle. The SDK call
	 * therefore runs later on the main thread, whatever thread the caller is on.
	 */
	public void onInit(String value)
	{
		Message msg = new Message();
		msg.what = GAME_HANDLE_INIT;
		msg.obj = value;
		_handle.sendMessage(msg);
		
	}
	
	public void onLogin(String value)
	{
		Message msg = new Message();
		msg.what = GAME_HANDLE_LOGIN;
		msg.obj = value;
		_handle.sendMessage(msg);
		
	}
	
	/**
	 * Reached from toJava_reLoginGame, it triggers SDK logout. The logout listener's status-0 path
	 * then starts a fresh login.
	 */
	public void onLoginOut(String value)
	{
		Message msg = new Message();
		msg.what = GAME_HANDLE_EXIT;
		msg.obj = value;
		_handle.sendMessage(msg);
		
	}
	
	public void onPay(String value)
	{
		Message msg = new Message();
		msg.what = GAME_HANDLE_PAY;
		msg.obj = value;
		_handle.sendMessage(msg);
		
	}
	
	public void onRoleInfo(String value)
	{
		Message msg = new Message();
		msg.what = GAME_HANDLE_ROLEINFO;
		msg.obj = value;
		_handle.sendMessage(msg);
	}

	/**
	 * Each script name maps to one command; toJava_reLoginGame leads to logout through onLoginOut.
	 */
	public void addEventListener()
	{
		ExternalInterface.addCallBack("toJava_login", new LoginCommand());
		ExternalInterface.addCallBack("toJava_initSDK", new InitSDKCommand());
		ExternalInterface.addCallBack("toJava_reLoginGame",new ReLoginGameCommand());
		ExternalInterface.addCallBack("toJava_payForGame", new GamePayCommand());
		ExternalInterface.addCallBack("toJava_setGameRole", new SetGameRoleToServerCommand());
	}
	
	static {
		// Loads the native "game" library when the class is first initialised, before onCreate
		// runs.
		System.loadLibrary("game");
		
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The SDK exit dialog opens and takes the key; only its exit choice ends the game.
			ucSdkExit();
			return true;
		}
		

		// Keys other than Back keep the default handling.
		return super.onKeyDown(keyCode, event);
	}
	

	PowerManager.WakeLock mWakeLock;
	PowerManager pManager;

	@Override
	protected void onPause() {
		super.onPause();
		// The lock is null until the first onResume; each pause releases the lock taken by the
		// latest resume.
		if (mWakeLock != null) {
			Log.i("js", "-----mWakeLock");
			mWakeLock.release();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new screen-bright lock is created and acquired on every resume. ON_AFTER_RELEASE keeps
		// the screen on a little longer after the release in onPause.
		pManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pManager.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK
						| PowerManager.ON_AFTER_RELEASE, "");
		mWakeLock.acquire();
	}

}
