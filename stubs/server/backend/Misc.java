/* Backend stand-in, part: free-order cards, life coupons, messages, help, about and the QR scan. */
package backend;

final class Misc {

    private Misc() {
    }

    static void register(Backend b) {
    }
}
