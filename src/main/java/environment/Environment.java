package environment;

/**
 * The server environment the app talks to: baseUrl is the address of its API, against which app
 * links are read. The start sets the current one from the app's settings.
 */
public final class Environment {
    private static volatile Environment current = new Environment("https://api.rides.example");

    public final String baseUrl;

    public Environment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static Environment current() {
        return current;
    }

    public static void setCurrent(Environment environment) {
        current = environment;
    }
}
