package backend;

import com.google.gson.JsonArray;

/** What the operator sets in the backend's team settings before a team test starts. */
public final class TeamSteps {

    private TeamSteps() {
    }

    /** Offers no rewards for numbers of invited fans: task_register lists no fan tiers. */
    public static void noFanTiers(Backend b) {
        synchronized (b) {
            // Puts an empty array in place of any existing tiers, so the key stays present but
            // lists nothing.
            b.data.getAsJsonObject("team").getAsJsonObject("task_register").add("fans", new JsonArray());
        }
    }
}
