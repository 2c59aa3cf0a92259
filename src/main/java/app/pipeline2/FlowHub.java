/*
 * Holds the two pipeline stores and the four result streams that StreamCombiner and EventRouter
 * publish to. Field initializers create the streams before the constructor body runs, so the
 * combiner can take this hub as its owner.
 */
package app.pipeline2;

import app.source.DataSource;

import m70.h_2;

public final class FlowHub {
    public final StreamCombiner combiner;
    public final DefaultCombiner defaultCombiner;
    public final h_2 primaryResults = new h_2();
    public final h_2 secondaryResults = new h_2();
    public final h_2 singleResults = new h_2();
    public final h_2 listResults = new h_2();

    public FlowHub(DataSource dataSource) {
        this.combiner = new StreamCombiner(this, dataSource, 1);
        this.defaultCombiner = new DefaultCombiner(1);
    }
}
