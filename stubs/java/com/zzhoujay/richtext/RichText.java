/* Stand-in for the RichText HTML renderer: the app only releases its caches, and this stand-in
 * keeps none, so both calls have nothing to do. */
package com.zzhoujay.richtext;

public class RichText {

    public static void clear(Object tag) {
    }

    public static void recycle() {
    }
}
