package com.google.android.gms.internal.measurement;

/**
 * A group of measurement flags; like every measurement flag they read as off (see l7_2).
 */
public final class a8_2 {
    public static final l7_2.Flag a = l7_2.Flag.ofBoolean();

    a8_2() {
    }
}
