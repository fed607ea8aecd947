/* Backend stand-in, part: the catalogue: home feed, categories, search, clipboard search and topic venues. */
package backend;

final class Catalogue {

    private Catalogue() {
    }

    static void register(Backend b) {
    }
}
