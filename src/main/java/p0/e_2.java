package p0;

/** The camera could not be set up with the asked use cases and features. */
public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
