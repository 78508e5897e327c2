/*
 * Pays with Alipay for an order string already built by the server and reports the outcome to the
 * game as a pay message. The blocking payV2 call runs on a new thread. Its resultStatus picks one
 * of three results: success, user cancel, or failure that carries the status and memo.
 */
package com.evlavio.zmbase;

import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.evlavio.zmbase.plugin.ZMAliPayBase;

import java.util.Map;

/**
 * 支付宝支付插件，ZMAndroidManager按类名加载
 */
public class ZMAliPayPlugin extends ZMAliPayBase {

	@Override
	public void gotoPay(final String orderInfo) {
		// payV2会阻塞，不能在UI线程调用
		new Thread(new Runnable() {
			@Override
			public void run() {
				// m_activity comes from ZMAliPayBase.init, so init must run before gotoPay.
				Map<String, String> result = new PayTask(m_activity).payV2(orderInfo, true);
				Log.d("ZMAliPayPlugin", "payV2: " + result);
				String status = result.get("resultStatus");
				// The game is notified from this worker thread, not from the UI thread.
				if ("9000".equals(status)) {
					//充值成功
					ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY, ZMAndroidManager.NATIVE_RESULT_SUCC, "充值成功", "充值成功");
				} else if ("6001".equals(status)) {
					//用户取消
					ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY, ZMAndroidManager.NATIVE_RESULT_USER_CANCEL, "用户取消", "用户取消");
				} else {
					// Every other status fails with the status and memo joined by a space.
					// Offline, for example, the detail is "4000 系统繁忙，请稍后再试", as AliPayPluginTest
					// expects.
					ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY, ZMAndroidManager.NATIVE_RESULT_FAILED, "充值失败", status + " " + result.get("memo"));
				}
			}
		}).start();
	}
}
