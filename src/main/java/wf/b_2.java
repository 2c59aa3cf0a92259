package wf;

import java.io.File;

/**
 * A crash report handed to the transport: the session it belongs to and the file it was saved in.
 */
public final class b_2 {
    public final String b;
    public final File c;

    public b_2(String sessionId, File file) {
        this.b = sessionId;
        this.c = file;
    }
}
