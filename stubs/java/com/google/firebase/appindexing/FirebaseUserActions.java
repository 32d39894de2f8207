// Stand-in for Firebase App Indexing's FirebaseUserActions: keeps the started actions so a test can read them; ended ones are accepted, not kept.
package com.google.firebase.appindexing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private final List<Action> started = new ArrayList<>();

    private FirebaseUserActions() {
    }

    public static synchronized FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public void start(Action action) {
        started.add(action);
    }

    public void end(Action action) {
    }

    /** Stand-in only: the actions started so far, oldest first. */
    public List<Action> getStartedActions() {
        return Collections.unmodifiableList(started);
    }
}
