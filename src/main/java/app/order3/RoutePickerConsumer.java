package app.order3;

import app.ui.events.RoutePickerViewKey;

/**
 * Takes the values of the waypoint picker's streams (RoutePickerFragment), by the kind fixed at
 * construction: 1 marks a waypoint load as started; 3 enables or disables confirm.
 */
public final class RoutePickerConsumer implements p60.f_2 {

    public final RoutePickerFragment fragment;
    public final int kind;

    public RoutePickerConsumer(RoutePickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                this.fragment.loadingState.onNext(Boolean.TRUE);
                return;
            case 3:
                this.fragment.updateView(RoutePickerViewKey.ENABLE_CONFIRM, (Boolean) obj);
                return;
            default:
                throw new IllegalStateException("Not a consumer kind: " + this.kind);
        }
    }
}
