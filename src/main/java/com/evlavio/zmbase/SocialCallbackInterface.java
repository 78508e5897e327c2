/*
 * Base class with empty login and share callbacks that subclasses override.
 */
package com.evlavio.zmbase;

public class SocialCallbackInterface {

	// 登录回调
	public void loginCallback(int result,String openId, String accessId){}

	// 分享完成回调
	public void ShareCompelete(int result, int shareType, String errorMsg){}
}
