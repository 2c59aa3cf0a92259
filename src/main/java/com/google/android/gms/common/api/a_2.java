package com.google.android.gms.common.api;

/** The options a client of a Play services API is made with (what Api.ApiOptions is). */
public interface a_2 {
}
