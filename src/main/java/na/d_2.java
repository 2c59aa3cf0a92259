package na;

/** How urgently logged events are uploaded; a transport context's priority is its ordinal. */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
