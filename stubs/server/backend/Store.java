/* Backend stand-in, part: the own store: goods, cart, orders, payment and the address book. */
package backend;

final class Store {

    private Store() {
    }

    static void register(Backend b) {
    }
}
