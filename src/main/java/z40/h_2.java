package z40;

import android.os.Handler;

/**
 * A pending request: its token and the handler its timeout is posted on.
 */
public final class h_2 {
    public final String token;
    public final Handler handler;

    public h_2(String token, Handler handler) {
        this.token = token;
        this.handler = handler;
    }
}
