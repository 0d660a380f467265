/*
 * Parses the payment result string into its resultStatus and memo parts. A field stays null for a
 * null input, or when its part is absent or lacks braces.
 */
package util;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 means paid.
 */
public class AliPayResult {
    private String resultStatus;
    private String memo;

    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Parts are matched by how they start, so their order in the string does not matter.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * The text between "key={" and the last "}".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // Example: for resultStatus={42}, the prefix is 14 characters and the last } is at index
        // 16, giving 42. With no closing brace, end is -1 and the result is null.
        int end = part.lastIndexOf("}");
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
