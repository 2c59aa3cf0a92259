package app.order3;

import app.api.VehicleInfo;
import app.model.Address;
import app.presenter.ScreenPresenter;
import app.ui.events.VehicleInfoEvent;
import app.vehicleinfo.VehicleDetails;
import app.vehicleinfo.VehicleInfoPresenter;
import app.vehicleinfo.VehicleInfoState;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Kinds 2 and 4 both show progress. Kind 3 and the default both show an error only on false.
 */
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
                VehicleInfo info = (VehicleInfo) Object;
                ChannelSettingsPresenter controller = owner;
                // viewState is stored first because everything below reads from it and not from
                // info.
                controller.viewState = info;
                ArrayList addresses = info.addresses;
                // Uses the first address only. With no addresses, the text is empty.
                String addressText = addresses != null && !addresses.isEmpty()
                        ? controller.navigator2.format((Address) controller.viewState.addresses.get(0)).getTitle()
                        : "";
                String defaultText = controller.chatRepository.getDefaultCount();
                VehicleInfo value1 = controller.viewState;
                Integer value2 = value1.newCount;
                Integer value3 = value1.oldCount;
                // When the counts differ, the text shows the old count first and then the new one.
                // Otherwise the default text is used.
                String countText = !Objects.equals(value2, value3)
                        ? controller.chatRepository.formatCountChange(value3.toString(), controller.viewState.newCount.toString())
                        : defaultText;

                // The changed flag calls equals on newCount, so newCount must be set.
                VehicleDetails details = new VehicleDetails(
                    controller.chatRepository.getTitle(), controller.chatRepository.getSubtitle(), controller.chatRepository.getDescription(), controller.chatRepository.getCountLabel(), countText, controller.chatRepository.getAddressLabel(), addressText, controller.viewState.title, ! controller.viewState.newCount.equals(controller.viewState.oldCount), controller.viewState.newCount, controller.viewState.oldCount
                );
                ((VehicleInfoState)((VehicleInfoPresenter)controller.view).state).listing.update(details);
            }
            case 1 -> {
                Address field1 = (Address)Object;
                this.owner.showChannel(field1);
            }
            case 2 -> {
                VehicleInfoEvent showProgress2 = VehicleInfoEvent.SHOW_PROGRESS;
                Boolean visible = Boolean.TRUE;
                this.owner.sendValue(showProgress2, visible);
            }
            case 3 -> {
                Boolean profileComplete = (Boolean)Object;
                // A true value does nothing. Only false raises the error event.
                if (! profileComplete) {
                    VehicleInfoEvent showError2 = VehicleInfoEvent.SHOW_ERROR;
                    this.owner.sendEvent(showError2);
                }
            }
            case 4 -> {
                VehicleInfoEvent showProgress1 = VehicleInfoEvent.SHOW_PROGRESS;
                Boolean visible = Boolean.TRUE;
                this.owner.sendValue(showProgress1, visible);
            }
            default -> {
                Boolean flag = (Boolean)Object;
                ScreenPresenter presenter = this.owner;
                if (! flag) {
                    presenter.sendEvent(VehicleInfoEvent.SHOW_ERROR);
                }
            }
        }

    }
}
