package app.viewstate;

/**
 * The channels the screen shows (SHOW_CHANNELS): the list of channels, the ids chosen and the ids
 * whose change is still being saved.
 */
public final class ChannelsEvent {
    public final Object channels;
    public final Object selectedIds;
    public final Object pendingIds;

    public ChannelsEvent(Object channels, Object selectedIds, Object pendingIds) {
        this.channels = channels;
        this.selectedIds = selectedIds;
        this.pendingIds = pendingIds;
    }
}
