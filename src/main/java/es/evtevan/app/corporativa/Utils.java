/*
 * Form-encodes and form-decodes strings in the charset named by Constants.Charset.UTF8. Each
 * method turns the checked UnsupportedEncodingException into an IllegalStateException, so callers
 * need no try block.
 */
package es.evtevan.app.corporativa;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class Utils {

    private Utils() {
    }

    /**
     * Form-encodes a value (UTF-8), as the portal's cookies carry it.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, Constants.Charset.UTF8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses urlEncode: "+" becomes a space and %XX escapes become characters. A malformed
     * escape throws IllegalArgumentException.
     */
    public static String urlDecode(String value) {
        try {
            return URLDecoder.decode(value, Constants.Charset.UTF8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
