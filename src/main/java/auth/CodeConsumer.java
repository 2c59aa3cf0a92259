package auth;

/** Takes a sign-in code read from an SMS, as if the driver had typed it. */
public interface CodeConsumer {

    void accept(String code);
}
