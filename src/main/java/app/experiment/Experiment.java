package app.experiment;

import java.util.List;

import util.random.IntRandom;

/**
 * A test between several variants of a screen's content; each run picks one variant at random.
 */
public final class Experiment {

    public final List<Variant> variants;
    public final Selector selector;

    public Experiment(List<Variant> variants) {
        this.variants = variants;
        this.selector = new Selector(variants.size() - 1);
    }

    /**
     * Draws variant indexes in [0, last].
     */
    public static final class Selector {

        public final IntRandom random;

        public Selector(int last) {
            this.random = new IntRandom(last);
        }

        public int nextIndex() {
            return random.next();
        }
    }
}
