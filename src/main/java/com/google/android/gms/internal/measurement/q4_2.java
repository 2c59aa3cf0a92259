package com.google.android.gms.internal.measurement;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet clear of the system bars as window insets change.
 */
public final class q4_2 {
    /** The sheet's behavior, whose insets and peek height follow the window. */
    public final BottomSheetBehavior<?> c;

    public q4_2(BottomSheetBehavior<?> behavior) {
        this.c = behavior;
    }
}
