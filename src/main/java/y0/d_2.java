package y0;

/** The state of an image capture; t is its pipeline, null until the pipeline is ready. */
public class d_2 {
    public volatile Pipeline t;

    /** The capture pipeline; b is the processor that takes the pictures. */
    public static final class Pipeline {
        public final Object b;

        public Pipeline(Object b) {
            this.b = b;
        }
    }
}
