/*
 * Parses the raw string from a payment call into its resultStatus and result values and ignores
 * every other ';'-separated item; a null input leaves both values null.
 */
package com.dw.cqbbj.util.alipay;

/**
 * 支付宝支付结果，解析 PayTask.pay 返回的 "resultStatus={..};memo={..};result={..}"
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Each item is tested by its prefix; a repeated key keeps the last value, and the memo
        // item matches neither branch.
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus=")) {
                resultStatus = getValue(item, "resultStatus");
            } else if (item.startsWith("result=")) {
                result = getValue(item, "result");
            }
        }
    }

    /**
     * "key={value}" 中的 value
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between the first "key={" and the last "}". For "resultStatus={9000}" the
        // start is 0 + 14 and the end is 18, giving "9000".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    /**
     * 9000 成功，8000 处理中，其他为失败或取消
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
