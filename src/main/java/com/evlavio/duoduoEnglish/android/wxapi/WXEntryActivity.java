/*
 * Receives WeChat SDK callbacks through the sharing library's callback activity, building and
 * registering an API handle under the app ID read from ZMAndroidDevice. Its request and response
 * handlers are empty.
 */
package com.evlavio.duoduoEnglish.android.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.evlavio.zmbase.ZMAndroidDevice;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String appID = ZMAndroidDevice.getWXAppID();
        super.onCreate(savedInstanceState);
        try {
            api = WXAPIFactory.createWXAPI(this, appID);
            api.registerApp(appID);
        } catch (NullPointerException e) {
            // A NullPointerException while creating or registering the handle ends the whole
            // process, not just this screen.
            finish();
            System.exit(0);
        }
    }
    
	@Override
	public void onResp(BaseResp resp) {
	}

	@Override
	public void onReq(BaseReq req) {
	}

}
