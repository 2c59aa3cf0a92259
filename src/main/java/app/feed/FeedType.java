package app.feed;

/**
 * The kinds of feed items the event cache groups by; ANY stands for all of them.
 */
public enum FeedType {
    ANY
}
