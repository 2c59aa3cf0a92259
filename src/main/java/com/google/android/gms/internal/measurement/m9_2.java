package com.google.android.gms.internal.measurement;

/**
 * The flag group that n9_2 reads from; like every measurement flag it reads as off (see l7_2).
 */
public final class m9_2 {
    m9_2() {
    }
}
