/*
 * Stand-in for the app's backend server (not part of the app): a small working replacement
 * written from the app's calls. This file holds one request's parameters (query, form fields and
 * multipart parts) and reads them in the forms the app sends: ints as decimal text, prices as
 * "12.5".
 */
package backend;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of one request, by name.
 */
public final class Params {

    /** An uploaded file part. */
    public static final class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final Map<String, String> values = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();

    /** The value as sent, or null when absent. */
    public String str(String name) {
        return values.get(name);
    }

    /** True when the parameter was sent at all. */
    public boolean has(String name) {
        return values.containsKey(name);
    }

    /** The trimmed value; a missing or blank value is an app-level error. */
    public String req(String name) {
        String v = values.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Store.Fail("缺少参数 " + name + " (missing " + name + ")");
        }
        return v.trim();
    }

    /** The int value, or def when missing or blank. */
    public int intOr(String name, int def) {
        String v = values.get(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        return toInt(name, v);
    }

    /** The int value; missing, blank or not a number is an app-level error. */
    public int intReq(String name) {
        return toInt(name, req(name));
    }

    /** A decimal amount such as "12.5"; missing or not a number is an app-level error. */
    public BigDecimal money(String name) {
        String v = req(name);
        try {
            return new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw new Store.Fail("金额格式不正确 (bad amount: " + name + ")");
        }
    }

    public Part part(String name) {
        return parts.get(name);
    }

    private static int toInt(String name, String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(v.trim()).intValueExact();
            } catch (RuntimeException e2) {
                throw new Store.Fail("参数错误 " + name + " (not a number: " + name + ")");
            }
        }
    }
}
