/*
 * Maps a session connection state code to its name for log messages, with the three known states
 * named and any other code shown as a number.
 */
package app.ui.colors;

import net.valsarex.Session;

/** Names of the session's connection states, for log messages. */
public final class StateNames {

    private StateNames() {
    }

    public static String nameOf(int state) {
        switch (state) {
            case Session.DISCONNECTED:
                return "DISCONNECTED";
            case Session.CONNECTING:
                return "CONNECTING";
            case Session.CONNECTED:
                return "CONNECTED";
            // Any other code, say 7, gives "UNKNOWN(7)", so a new or unexpected state still logs
            // with its value.
            default:
                return "UNKNOWN(" + state + ")";
        }
    }
}
