/* Backend stand-in, part: free-order cards, life coupons, messages, help, about and the QR scan. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Misc {

    private Misc() {
    }

    static void register(Backend b) {
    }

    /** The `list` method for layer life_coupon (Money registers `list` and hands this layer here). */
    static JsonArray lifeCouponList(Backend b, JsonObject p, Backend.User user) {
        return new JsonArray();
    }
}
