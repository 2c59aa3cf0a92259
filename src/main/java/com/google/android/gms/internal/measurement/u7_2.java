package com.google.android.gms.internal.measurement;

/**
 * A group of measurement flags; like every measurement flag they read as off (see l7_2).
 */
public final class u7_2 {
    public static final l7_2.Flag b = l7_2.Flag.ofBoolean();

    u7_2() {
    }
}
