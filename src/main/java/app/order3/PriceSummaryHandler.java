/*
 * Handles channel-settings events for a ChannelSettingsPresenter, with the constructor's kind
 * choosing the branch. Kind 0 stores the new ChannelSettings as viewState and rebuilds the
 * VehicleDetails shown in the page's listing. The other kinds forward a selection, show progress,
 * or show an error when a flag is false.
 */
package app.order3;

import app.api.ChannelSettings;
import app.model.Address;
import app.model.SettingsItem;
import app.screen.PresenterScreen;
import events.ScreenEventType;
import app.vehicleinfo.VehicleDetails;
import app.vehicleinfo.VehicleInfoPresenter;
import app.vehicleinfo.VehicleInfoState;

import java.util.ArrayList;
import java.util.Objects;

public final class PriceSummaryHandler implements p60.f_2 {
    public final int kind;
    public final ChannelSettingsPresenter owner;

    public PriceSummaryHandler(ChannelSettingsPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object Object) {
        switch (kind) {
            case 0 -> {
                ChannelSettings info = (ChannelSettings) Object;
                ChannelSettingsPresenter controller = owner;
                controller.viewState = info;
                ArrayList addresses = info.items;
                // An empty or null item list gives empty address text; otherwise only the first
                // address is formatted.
                String addressText = addresses != null && !addresses.isEmpty()
                        ? controller.navigator2.format((Address) controller.viewState.items.get(0)).getTitle()
                        : "";
                String defaultText = controller.chatRepository.getDefaultCount();
                ChannelSettings value1 = controller.viewState;
                Integer value2 = value1.newCount;
                Integer value3 = value1.oldCount;
                // With an old count of 2 and a new count of 3, the text is formatCountChange("2",
                // "3"). Equal counts, including both null, use the default text.
                String countText = !Objects.equals(value2, value3)
                        ? controller.chatRepository.formatCountChange(value3.toString(), controller.viewState.newCount.toString())
                        : defaultText;

                // The changed flag calls equals on newCount, so newCount must be set at this
                // point.
                VehicleDetails details = new VehicleDetails(
                    controller.chatRepository.getTitle(), controller.chatRepository.getSubtitle(), controller.chatRepository.getDescription(), controller.chatRepository.getCountLabel(), countText, controller.chatRepository.getAddressLabel(), addressText, controller.viewState.enabled, ! controller.viewState.newCount.equals(controller.viewState.oldCount), controller.viewState.newCount, controller.viewState.oldCount
                );
                ((VehicleInfoState)((VehicleInfoPresenter)controller.pageController()).binding).listing.update(details);
            }
            case 1 -> {
                Address field1 = (Address)Object;
                // The address is cast to SettingsItem and passed on as the new selection.
                this.owner.applySelection((SettingsItem) field1);
            }
            case 2 -> {
                // Kinds 2 and 4 both only show progress; the event value is not read.
                ScreenEventType showProgress2 = ScreenEventType.SHOW_PROGRESS;
                Boolean visible = Boolean.TRUE;
                this.owner.sendValue(showProgress2, visible);
            }
            case 3 -> {
                Boolean profileComplete = (Boolean)Object;
                // Kind 3 and the default branch both send SHOW_ERROR only when the flag is false.
                if (! profileComplete) {
                    ScreenEventType showError2 = ScreenEventType.SHOW_ERROR;
                    this.owner.sendEvent(showError2);
                }
            }
            case 4 -> {
                ScreenEventType showProgress1 = ScreenEventType.SHOW_PROGRESS;
                Boolean visible = Boolean.TRUE;
                this.owner.sendValue(showProgress1, visible);
            }
            default -> {
                Boolean flag = (Boolean)Object;
                PresenterScreen presenter = this.owner;
                if (! flag) {
                    presenter.sendEvent(ScreenEventType.SHOW_ERROR);
                }
            }
        }

    }
}
