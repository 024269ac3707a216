package unnamed;

/**
 * Stand-in: the real decoder of the strings that the code hides is not part of this project and
 * is not written here. This one decodes nothing; it returns the encoded string unchanged.
 */
public final class StringDecoder {

    public static String decode(String encodedStr, String key) {
        return encodedStr;
    }
}
