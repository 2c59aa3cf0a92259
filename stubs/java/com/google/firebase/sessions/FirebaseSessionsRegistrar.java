// Stand-in for Firebase Sessions' component registrar (com.google.firebase.sessions). No jar on
// the class path has it, and the sessions service cannot run here.
package com.google.firebase.sessions;

/**
 * Builds the session components. Here both are inert: no sessions are recorded or sent.
 */
public final class FirebaseSessionsRegistrar {
    public final String name;

    private FirebaseSessionsRegistrar(String name) {
        this.name = name;
    }

    /**
     * The sessions component for the container.
     */
    public static Object a(Object container) {
        return new FirebaseSessionsRegistrar("FirebaseSessions");
    }

    /**
     * The session generator component for the container.
     */
    public static Object b(Object container) {
        return new FirebaseSessionsRegistrar("SessionGenerator");
    }

    @Override
    public String toString() {
        return name + "(inactive)";
    }
}
