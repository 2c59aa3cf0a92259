package app.experiment;

import java.util.List;
import java.util.Random;

import app.items.Item;
import app.items.ItemLayout;
import util.random.BigIntRandom;

/**
 * One variant of an experiment: its items and layout. With a sequence the items are shown in a
 * permuted order drawn from it; up to keepFraction of them may be dropped at random.
 */
public final class Variant {

    public final List<Item> items;
    public final ItemLayout layout;
    public final float keepFraction;
    /** Null keeps the items in their own order. */
    public final BigIntRandom sequence;
    public final Random random = new Random();

    public Variant(List<Item> items, ItemLayout layout, float keepFraction, BigIntRandom sequence) {
        this.items = items;
        this.layout = layout;
        this.keepFraction = keepFraction;
        this.sequence = sequence;
    }
}
