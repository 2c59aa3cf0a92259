package com.google.android.gms.common.api;

/** The options of an API that takes none (Api.ApiOptions.NoOptions). */
public final class b_2 implements a_2 {
    /** The one instance. */
    public static final b_2 g = new b_2();

    private b_2() {
    }
}
