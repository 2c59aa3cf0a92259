package app.viewstate;

/** What the order channels presenter tells the channels screen. */
public enum ChannelEvent {
    SHOW_BACK_AS_CROSS,
    SHOW_PROGRESS,
    SHOW_CHANNELS,
}
