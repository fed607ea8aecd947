/* Backend stand-in, part: accounts: register, SMS codes, logins, profile and account settings. */
package backend;

final class Accounts {

    private Accounts() {
    }

    static void register(Backend b) {
    }
}
