/* Backend stand-in, part: rebate orders, wallet, withdrawal, membership upgrade and the operator centre. */
package backend;

final class Money {

    private Money() {
    }

    static void register(Backend b) {
    }
}
