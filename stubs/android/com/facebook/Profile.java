// Stand-in for the Facebook SDK 4.x Profile: the profile of the stand-in's signed-in account;
// changing the current one tells the tracking ProfileTrackers.
package com.facebook;

import java.util.ArrayList;

public final class Profile {

    private static Profile current;
    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    /**
     * Tells trackers at once, even for null to null; the SDK broadcasts only a change.
     */
    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        for (ProfileTracker tracker : new ArrayList<>(ProfileTracker.tracking)) {
            tracker.onCurrentProfileChanged(old, profile);
        }
    }
}
