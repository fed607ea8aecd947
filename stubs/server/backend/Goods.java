/* Backend stand-in, part: goods details, coupons, sharing, the community feed, Taobao authorisation and favourites. */
package backend;

final class Goods {

    private Goods() {
    }

    static void register(Backend b) {
    }
}
