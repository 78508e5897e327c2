package com.evlavio.zmbase;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AliPayPluginTest extends GameTestBase {

    @Test
    public void paysWithAlipayAndTellsTheGameItsAnswer() throws Exception {
        startApp();
        // the SDK refuses a call within 3 s of the last one; Robolectric's clock starts near 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertTrue(ZMAndroidManager.isSupportAliPay());

        ZMAndroidManager.startAliPay("app_id=2021000000000000&biz_content=%7B%22total_amount%22%3A%221.00%22%7D");
        assertTrue(waitFor(() -> !NativeGame.calls.isEmpty()));

        // offline, Alipay's gateway can't be reached and the SDK answers 4000
        assertEquals("notify " + ZMAndroidManager.NATIVE_MSG_PAY + " " + ZMAndroidManager.NATIVE_RESULT_FAILED
                + " 充值失败 4000 系统繁忙，请稍后再试", NativeGame.calls.get(0));
    }
}
