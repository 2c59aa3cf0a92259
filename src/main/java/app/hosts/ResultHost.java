package app.hosts;

/**
 * A host that results are delivered to, known by its name.
 */
public final class ResultHost {

    public final String name;

    public ResultHost(String name) {
        this.name = name;
    }
}
