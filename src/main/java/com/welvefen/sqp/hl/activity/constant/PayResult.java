/*
 * Copies the three keys of an Alipay result map into fields so callers can test resultStatus.
 */
package com.welvefen.sqp.hl.activity.constant;

import java.util.Map;

/**
 * 支付宝支付结果: wraps the Map returned by PayTask.payV2.
 * resultStatus "9000" means paid, "6001" means cancelled by the user.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and so does any missing key.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // memo has no getter and is seen only here.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
