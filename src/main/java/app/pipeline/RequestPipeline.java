/*
 * Builds the flow stream once, in the constructor, from the base and source streams and res, and
 * also keeps source. The two inputs are joined by m.c, passed through c_2, joined again with a
 * processor stream, handed through y with a TaggedCallback that holds this pipeline and res, and
 * finally wrapped in a replay stage.
 */
package app.pipeline;

import app.callbacks.TaggedCallback;

import app.dispatch6.MultiCallback;

import app.payment.screens.ProjectionFunction;

import java.util.concurrent.atomic.AtomicReference;

import app.payment3.q_2;

import app.format.CardFormatter;

import m60.m;

import r60.f_2;

import app.common.TaggedRef;

import z60.c_2;
import z60.j1_2;
import z60.m1_2;

public final class RequestPipeline {
    public final CardFormatter logger = CardFormatter.forClass(RequestPipeline.class);
    public final ProjectionFunction cache = new ProjectionFunction(15);
    public final m flow;
    /** The source stream the flow is built over. */
    public final m source;

    public RequestPipeline(TaggedRef res, m base, m source) {
        this.source = source;
        m70.b_2 processor = m70.b_2.F(au.a_2.INSTANCE);
        m combined = m.c(base, source, new MultiCallback(24));
        MultiCallback mapper = new MultiCallback(25);
        m bound2 = m.c(q_2.e(new c_2(combined, mapper, 1)), processor, new MultiCallback(26)).y(new TaggedCallback(15, this, res));
        // Replays the latest value to new subscribers while at least one is subscribed
        f_2.a(1, "bufferSize");
        // The same buffer factory and AtomicReference go to both replaySource and replay, so the
        // two stages share one reference cell.
        ow.f_2 bufferFactory = new ow.f_2(9);
        AtomicReference reference = new AtomicReference<>();
        j1_2 replaySource = new j1_2(reference, bufferFactory);
        m1_2 replay = new m1_2(replaySource, bound2, reference, bufferFactory);
        this.flow = q_2.e(new z60.g_2(replay));
    }
}
