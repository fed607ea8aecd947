/* Backend stand-in, part: team and fans, earnings, daily sign-in, the new-user gift and invitations. */
package backend;

final class Team {

    private Team() {
    }

    static void register(Backend b) {
    }
}
