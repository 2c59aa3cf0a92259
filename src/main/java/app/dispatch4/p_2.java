package app.dispatch4;

/**
 * Description of one unit of background work: its id and the worker class that runs it.
 */
public final class p_2 {
    public String id;
    public String workerClassName;
}
