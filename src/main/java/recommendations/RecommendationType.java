package recommendations;

/** How strongly an app update is recommended. */
public enum RecommendationType {
    RECOMMENDED
}
