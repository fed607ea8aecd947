/* Stand-in for the Alipay SDK's PayTask. Alipay is not reachable here, so every payment ends as
 * cancelled/unpaid (resultStatus 6001) unless a test sets another outcome with setResultForTest. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";

    private static String resultForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments end with (null: back to cancelled). */
    public static void setResultForTest(String resultStatus) {
        resultForTest = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once, unlike the real payV2, which blocks.
        String status = resultForTest != null ? resultForTest : CANCELLED;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
