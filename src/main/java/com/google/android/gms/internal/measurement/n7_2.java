package com.google.android.gms.internal.measurement;

/**
 * The flag group that o7_2 reads from; like every measurement flag it reads as off (see l7_2).
 */
public final class n7_2 {
    n7_2() {
    }
}
