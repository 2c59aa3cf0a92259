package zm;

/**
 * Network settings sent by the server: whether to use DNS over HTTPS (b) and the connect, write
 * and read timeouts in milliseconds (c, d, e). Values the server leaves out keep these defaults.
 */
public final class a_2 {
    public boolean b;
    public int c = 10_000;
    public int d = 10_000;
    public int e = 10_000;
}
