/*
 * Receives WeChat payment results and reports them to the native layer through ZMAndroidManager.
 * Each incoming intent, at creation or through onNewIntent, is handed to the shared manager's
 * WeChat API, which calls back onResp on this activity. onResp maps the response's error code to a
 * success, user-cancel or failure result for the pay message and then closes the activity. Null
 * manager state at creation, or a missing native method in onResp, terminates the process.
 */
package com.evlavio.duoduoEnglish.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.evlavio.zmbase.ZMAndroidManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ZMAndroidManager.m_manager.getM_wechat().handleIntent(getIntent(), this);
        } catch (NullPointerException e) {
            //Android引擎crash保护
            finish();
            System.exit(0);
        }

    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Storing the new intent makes later getIntent calls return it instead of the one the
        // activity was created with.
        setIntent(intent);
        try {
            ZMAndroidManager.m_manager.m_wechat.handleIntent(intent, this);
        } catch (NullPointerException e) {
            // Unlike onCreate, a null here is only logged; the activity still finishes below.
            Log.e("WXPayEntryActivity", "onNewIntent: null point");
        }
        finish();
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        try {
            // Only pay responses are reported; any other type just closes the activity.
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    //充值成功
                    ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY,ZMAndroidManager.NATIVE_RESULT_SUCC,"充值成功","充值成功");
                } else if (BaseResp.ErrCode.ERR_USER_CANCEL == resp.errCode) {
                    //用户取消
                    ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY,ZMAndroidManager.NATIVE_RESULT_USER_CANCEL,"用户取消","用户取消");
                } else {
                    // Any error code other than OK and user-cancel counts as a failed payment.
                    ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY,ZMAndroidManager.NATIVE_RESULT_FAILED,"充值失败","充值失败");
                }
            }
        } catch (UnsatisfiedLinkError e) {
            //Android引擎crash保护
            finish();
            System.exit(0);
        }

        // Runs after every handled response, so each callback closes the activity.
        finish();
	}
}
