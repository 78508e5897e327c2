/*
 * Wraps the WeChat open SDK for payment and mini program launches. init creates and registers one
 * IWXAPI with the AppID from ZMAndroidDevice, so ZMAndroidDevice.init must have run before it.
 * Every other method sends through that API object and needs init first. Payment results are not
 * returned here; they arrive later through WeChat's callback.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.evlavio.zmbase.plugin.ZMWechatPayBase;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付、打开小程序插件，ZMAndroidManager按类名加载
 */
public class ZMWechatPlugin extends ZMWechatPayBase {

	/**
	 * Null until init and shared by every request this plugin sends.
	 */
	private IWXAPI m_api = null;

	@Override
	public void init(Activity activity) {
		super.init(activity);
		String appID = ZMAndroidDevice.getWXAppID();
		m_api = WXAPIFactory.createWXAPI(activity, appID);
		m_api.registerApp(appID);
	}

	@Override
	public boolean checkSupportWXPay() {
		// Pay counts as supported only when the installed WeChat reports an API level of at least
		// PAY_SUPPORTED_SDK_INT.
		return m_api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
	}

	@Override
	public void gotoPay(String partnerid, String prepayid, String noncestr, String timestamp, String packageValue, String sign) {
		// All payment fields come from the server's order and are copied into the request
		// unchanged.
		PayReq req = new PayReq();
		req.appId = ZMAndroidDevice.getWXAppID();
		req.partnerId = partnerid;
		req.prepayId = prepayid;
		req.nonceStr = noncestr;
		req.timeStamp = timestamp;
		req.packageValue = packageValue;
		req.sign = sign;
		// 支付结果由微信回调到WXPayEntryActivity
		Log.d("ZMWechatPlugin", "gotoPay: " + m_api.sendReq(req));
	}

	@Override
	public void handleIntent(Intent intent, Object myapp) {
		// myapp must implement IWXAPIEventHandler, or the cast throws ClassCastException.
		m_api.handleIntent(intent, (IWXAPIEventHandler) myapp);
	}

	@Override
	public void openMiniPro(String originId, String path) {
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = originId;
		req.path = path;
		// Always opens the released mini program, never a development or trial build.
		req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
		Log.d("ZMWechatPlugin", "openMiniPro: " + m_api.sendReq(req));
	}
}
