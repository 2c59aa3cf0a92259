package com.google.android.gms.internal.measurement;

/**
 * A group of measurement flags; like every measurement flag they read as off (see l7_2).
 */
public final class y8_2 {
    public static final l7_2.Flag c = l7_2.Flag.ofBoolean();
    public static final l7_2.Flag e = l7_2.Flag.ofBoolean();

    y8_2() {
    }
}
