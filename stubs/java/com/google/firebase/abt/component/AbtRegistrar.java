// Stand-in for Firebase A/B Testing's component registrar (com.google.firebase.abt.component).
// No jar on the class path has it, and the A/B testing service cannot run here.
package com.google.firebase.abt.component;

/**
 * Builds the A/B testing component. Here it is an empty component: no experiments are known.
 */
public final class AbtRegistrar {

    /**
     * The A/B testing component for the container; nothing is read from it.
     */
    public static Object a(Object container) {
        return new AbtRegistrar();
    }

    @Override
    public String toString() {
        return "AbtComponent(no experiments)";
    }
}
