/*
 * Each get call creates a new m70.d_2 relay, and in the default branch three new AtomicBooleans,
 * so separate calls share no state. Both branches run first through s_2 and then d0_2, run second
 * through h(), join the two with m.c, pass the result through t60.c_2 with WizardFunctions(16),
 * and append a relay-derived stream with A. The default branch also threads latestFlag through
 * ValueProducer, FlagUpdater and SwitchRunnable on both sides, and wraps the end in z60.c_2 with a
 * TaggedCallback on completionFlag and relay.
 */
package app.reactive;

import java.util.concurrent.atomic.AtomicBoolean;

import a70.e0_2;

import app.callbacks.TaggedCallback;
import app.dispatch2.SwitchRunnable;
import app.dispatch6.MultiCallback;
import app.flow2.WizardFunctions;
import app.inject.CleanupTask;

import app.payment3.q_2;

import m60.m;

import z60.d0_2;
import z60.s_2;

// Builds the combined stream on each call; tag selects the variant.
public final class LazyPipeline implements p60.j_2 {

    public final m first;
    public final m second;
    public final int tag;

    /**
     * The second constructor argument is stored in second.
     */
    public LazyPipeline(m first, m deferredSet, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = deferredSet;
    }

    @Override
    public final Object get() {
        switch (tag) {
            case 0:
                {
                    m70.d_2 relay = new m70.d_2();
                    m s = first;
                    // CleanupTask receives this call's relay, tying the side effects on first to
                    // the relay appended later with A.
                    CleanupTask seq = new CleanupTask(relay, 13);
                    m s2 = q_2.e(
                            new s_2(
                                    s,
                                    r60.f_2.d,
                                    r60.f_2.d,
                                    seq));
                    m s3 = q_2.e(
                            new d0_2(
                                    s2,
                                    new MultiCallback(s, 27),
                                    3));
                    // h() is called on second anew each time get runs.
                    m s4 = second.h();
                    m s5 = m.c(
                            s3,
                            s4,
                            new MultiCallback(28));
                    m s6 = q_2.e(
                            new t60.c_2(s5,
                                    new WizardFunctions(16),
                                    0));
                    // The cast through Object lets the instanceof test compile; if the relay
                    // implements s60.a_2 its a() is used, otherwise the relay is wrapped in e0_2
                    // with tag 1 and passed through q_2.e.
                    return s6.A(
                            (Object) relay instanceof s60.a_2
                                    ? ((s60.a_2) (Object) relay).a()
                                    : q_2.e(new e0_2(relay, 1)));
                }
            default:
                {
                    // The three flags start false and are captured only by objects built in this
                    // branch.
                    AtomicBoolean combinedFlag = new AtomicBoolean(false);
                    AtomicBoolean completionFlag = new AtomicBoolean(false);
                    AtomicBoolean latestFlag = new AtomicBoolean(false);
                    m70.d_2 relay = new m70.d_2();
                    m s1 = first;
                    ValueProducer producer = new ValueProducer(latestFlag, combinedFlag, completionFlag, relay, 0);
                    m s2looksLeft = q_2.e(new s_2(s1, r60.f_2.d, r60.f_2.d, producer));
                    m s4 = q_2.e(
                            new d0_2(
                                    s2looksLeft,
                                    new MultiCallback(s1, 29),
                                    3));
                    m s6 = second.h();
                    // FlagUpdater(latestFlag) fills the slot where the other calls pass r60.f_2.d,
                    // and r60.f_2.c takes the last slot.
                    m s7 = q_2.e(new s_2(s6, new FlagUpdater(latestFlag), r60.f_2.d, r60.f_2.c));
                    m s8 = q_2.e(new s_2(s7, r60.f_2.d, r60.f_2.d, new SwitchRunnable(9, latestFlag, relay)));
                    // combinedFlag is written only by the FlagUpdater passed to m.c here.
                    m s9wizard = q_2.e(
                            new t60.c_2(m.c(s4, s8, new FlagUpdater(combinedFlag)),
                                    new WizardFunctions(16),
                                    0));
                    m s10 = s9wizard.A(
                            (Object) relay instanceof s60.a_2
                                    ? ((s60.a_2) (Object) relay).a()
                                    : q_2.e(new e0_2(relay, 1)));
                    // TaggedCallback shares completionFlag and relay with the rest of this
                    // branch's pipeline.
                    z60.c_2 obs = new z60.c_2(s10, new TaggedCallback(16, completionFlag, relay), 2);
                    return q_2.e(obs);
                }
        }
    }
}
