// A stand-in for the Alipay client SDK (PayTask), written for this app, not the library's code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in: no payment is ever made. payV2 answers at once with resultStatus "6001" (the
 * user left the payment unpaid), result "" and a memo saying so. Only a test's own call to
 * setTestResult may make it answer something else; nothing else (no run, setting or start) can.
 */
public class PayTask {
    public static final String UNPAID_STATUS = "6001";
    private static volatile Map<String, String> testResult;

    /**
     * The activity is ignored here, whereas the Alipay SDK's PayTask uses it to start the payment.
     */
    public PayTask(Activity activity) {
    }

    /** The answer for orderInfo: keys resultStatus, result and memo ("9000" would mean paid). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> forced = testResult;
        if (forced != null) return new HashMap<>(forced);
        return answer(UNPAID_STATUS, "", "未支付：这里的支付宝是替身，不会付款");
    }

    /** For tests only: the answer every later payV2 gives (null goes back to unpaid). */
    public static void setTestResult(String resultStatus, String result, String memo) {
        if (resultStatus == null) {
            testResult = null;
            return;
        }
        testResult = answer(resultStatus, result == null ? "" : result, memo == null ? "" : memo);
    }

    private static Map<String, String> answer(String resultStatus, String result, String memo) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        answer.put("memo", memo);
        return answer;
    }
}
