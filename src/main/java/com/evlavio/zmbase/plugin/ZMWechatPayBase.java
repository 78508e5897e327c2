package com.evlavio.zmbase.plugin;

import android.app.Activity;
import android.content.Intent;

/**
 * Both checks return false by default, so without an override the client reads as absent and
 * unable to pay.
 */
public class ZMWechatPayBase {
	/**
	 *  * 初始化API接口，网络请求之前可以先注册
	 *   *
	 *    */
	protected Activity m_activity=null;
	/**
	 * Subclasses read the protected m_activity, so call init before any method that relies on it.
	 */
	public  void init(Activity activity){m_activity=activity;}

	public void unregisterApp(){}

	public void handleIntent(Intent intent,Object myapp){}
	/**
	 * 必须要APP有支持才能调用，并且不联网都可以使用
	 * @return
	 */
	public boolean checkWXAPPInstalled(){return false;} /*判断是否安装了微信客户端*/
	/**
	 * 该功能必须联网和APP/微信端都支持才能使用
	 * @return
	 */
	public boolean checkSupportWXPay(){return false;} /*判断微信客户端是否支持支付*/

	/**
	 * 服务器端已经已经生成微信支付必需的信息，本函数不包含向服务器端联网
	 * @param  partnerid partnerid  商户号
	 * @param  prepayid prepayid 预支付交易会话ID
	 * @param  noncestr noncestr 随机字符串
	 * @param  timestamp timestamp   时间戳
	 * @param  packageValue  package   扩展字段
	 * @param  sign       sign        签名
	 */
    public void gotoPay( String partnerid,String prepayid,String noncestr,String timestamp,String packageValue,String sign){}

	/**
	 * 打开微信小程序
	 * @param originId    小程序原始ID
	 * @param path     path 拉起小程序页面的可带参路径
	 */
	public void openMiniPro(String originId,String path){}

}
