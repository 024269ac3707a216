/*
 * Forwards the encoded string and key to StringDecoder and returns its result.
 */
package com.drarinex.smartinput.util;

import unnamed.StringDecoder;

public final class StringHelper {

    public static String decode(String encodedStr, String key) {
        return StringDecoder.decode(encodedStr, key);
    }
}
