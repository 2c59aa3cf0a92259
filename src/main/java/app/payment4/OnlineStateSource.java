package app.payment4;

/**
 * Where the driver's online state comes from: channels holds the state updates (c, a subject)
 * and the query options they were asked with (d, null when there are none).
 */
public final class OnlineStateSource {

    public final com.google.firebase.messaging.p_2 channels;

    public OnlineStateSource(com.google.firebase.messaging.p_2 channels) {
        this.channels = channels;
    }
}
