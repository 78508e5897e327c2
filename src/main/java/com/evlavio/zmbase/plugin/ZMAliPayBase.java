package com.evlavio.zmbase.plugin;

import android.app.Activity;

/**
 * 支付宝支付接口；the class loaded by ZMAndroidManager overrides gotoPay.
 */
public class ZMAliPayBase {

	protected Activity m_activity=null;

	public void init(Activity activity){m_activity=activity;}

	/**
	 * 服务器端已经生成的订单信息，本函数不包含向服务器端联网生成订单
	 * @param orderInfo 订单信息
	 */
	public void gotoPay(String orderInfo){}
}
