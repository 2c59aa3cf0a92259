/*
 * Holds a source, an argument and a kind, and on subscription wraps the incoming observer in a
 * kind-specific object before subscribing it. Kind 0 wraps it in an ObserverRunnable with tag 0,
 * kind 1 in t60.a_2, kind 2 in l, kind 3 in n_2, and any other value in z60.b_2. The source and
 * argument are cast to the types each kind expects, so a mismatch throws ClassCastException when q
 * runs, not at construction.
 */
package app.reactive;

import m60.h_2;
import m60.j_2;
import m60.m;
import m60.t_2;

import p60.i_2;

import x60.l;
import x60.n_2;

import app.flow2.WizardFunctions;

public final class DeferredSource extends h_2 {
    // kind selects how source and argument are subscribed in q.
    public final Object source;
    public final Object argument;
    public final int kind;

    public DeferredSource(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void q(j_2 observer) {
    switch (kind) {
            case 0:
                h_2 upstream = (h_2) source;
                p60.a_2 action = (p60.a_2) argument;
                // Tag 0 makes the ObserverRunnable run the action before forwarding the terminal
                // event.
                ObserverRunnable inner = new ObserverRunnable(observer, action, 0);
                upstream.p(inner);
                break;
            case 1:
                h_2 mapSource = (h_2) source;
                p60.h_2 mapFn = (p60.h_2) argument;
                mapSource.p(new t60.a_2(observer, mapFn, 0));
                break;
            case 2:
                m60.a_2 comp = (m60.a_2) argument;
                h_2 liftSource = (h_2) source;
                // Here the argument is the one subscribed to, through k, and the source travels
                // inside the l wrapper.
                comp.k(new l(observer, liftSource, 0));
                break;
            case 3:
                t_2 maybeSource = (t_2) source;
                i_2 mapper = (i_2) argument;
                maybeSource.l(new n_2(observer, mapper, 1));
                break;
            // Every kind other than 0 to 3, negative values included, lands here and treats the
            // source as an m.
            default:
                m singleSource = (m) source;
                WizardFunctions mapFn2 = (WizardFunctions) argument;
                singleSource.d(new z60.b_2(observer, mapFn2, 2));
                break;
        }
    }
}
