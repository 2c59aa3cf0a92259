/*
 * Loads the working-channel list into a ChannelSelectPresenter and shows it, or logs the failure.
 * Kind 0 sets channels, selectedIds from the enabled channels in the order settings, channelFilter
 * and pendingIds. It then sorts the channels and sends SHOW_CHANNELS. Any other kind logs the
 * Throwable.
 */
package app.order3;

import app.api.ChannelsResponse;
import app.models.ComparatorAdapter;
import app.viewstate.ChannelEvent;
import app.viewstate.ChannelsEvent;

import java.util.ArrayList;
import java.util.HashSet;

public final class WorkingChannelsHandler implements p60.f_2 {
    public final int kind;
    public final ChannelSelectPresenter owner;

    public WorkingChannelsHandler(ChannelSelectPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object Object) {
        switch (kind) {
            case 0 -> {
                ArrayList value4 = ((ChannelsResponse)Object).channels;
                // A missing list is treated as empty, so the sort and the event below still run.
                if (value4 == null) {
                    value4 = new ArrayList();
                }

                ArrayList channels2 = value4;
                ChannelSelectPresenter controller = this.owner;
                controller.channels = channels2;
                ArrayList list2 = controller.navigator.getOrderSettings().enabledChannels;
                if (list2 == null) {
                    list2 = new ArrayList();
                }

                ArrayList newValue2 = list2;
                controller.selectedIds = new HashSet(newValue2);
                controller.channelFilter = controller.navigator.getDriverState().profile.channelFilter;
                // pendingIds is a separate copy, so changes to it leave selectedIds as loaded.
                controller.pendingIds = new HashSet(controller.selectedIds);
                // Sorting happens before the event is built, so the view receives the ordered
                // list.
                controller.channels.sort(new ComparatorAdapter(controller, 2));
                ChannelsEvent showChannels2 = new ChannelsEvent(controller.channelFilter, controller.channels, controller.pendingIds);
                controller.sendValue(ChannelEvent.SHOW_CHANNELS, showChannels2);
            }
            default -> {
                Throwable entityId2 = (Throwable)Object;
                this.owner.logger.error("Error on enable working channels.", entityId2);
            }
        }

    }
}
