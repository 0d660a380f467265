// Small stand-in for the Alipay billing SDK, written from this app's callers: every payment answers
// unpaid (resultStatus 6001, never 9000), in the format util.AliPayResult parses.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored here, whereas the Alipay SDK acts on them.
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
