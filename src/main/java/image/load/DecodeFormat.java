/*
 * Two bitmap decode preferences, 32-bit ARGB_8888 or 16-bit RGB_565, with ARGB_8888 as the
 * default.
 */
package image.load;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565,
    ;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;

    DecodeFormat() {}
}
