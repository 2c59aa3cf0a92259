package app.payment4;

/**
 * Where the driver's online state comes from: channels holds the state updates (c, a subject)
 * and the query options they were asked with (d, null when there are none).
 */
public final class OnlineStateSource {

    public final com.google.firebase.messaging.p_2 channels;
    /** For the inbox (OrderScreen): a holds the first page's query (a TreeMap), b the store that loads it. */
    public com.google.firebase.messaging.p_2 initialLoader;
    /** For the inbox: d holds the ApiHolder whose api loads a page. */
    public com.google.firebase.messaging.p_2 pageLoader;
    /** The inbox page shown now; 0 is the first. */
    public long currentPage;

    public OnlineStateSource(com.google.firebase.messaging.p_2 channels) {
        this.channels = channels;
    }
}
