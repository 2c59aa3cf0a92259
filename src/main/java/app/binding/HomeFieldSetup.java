package app.binding;

import android.app.Activity;

import java.util.function.Function;

import app.adapter2.TypedLayoutViewHolderFactory;
import app.presentation.view.NotificationViewHolderCreator;
import app.ui.recycler.SimpleListView;
import express.libya.driver.R;

/**
 * Finds the views of the home screen's model on the home screen (the activity given), one kind
 * per widget: 6 the page content (busy while the screen loads), 7 the time online, 8 the close
 * button, 9 to 12 the shift's trips, distance, earnings and tips, 13 the heatmap switch, 14 SOS, 15 the wallet, 16 the update banner, 17 the working radius, 18 the
 * status header, 19 the status switch, 20 back to trip, 21 the inbox messages, 22 to 24 the
 * suspension panel with its reason and end, 25 the scheduled jobs, 26 the radius bonus, 27 the
 * drivers switch, 28 the traffic switch, 29 the drive-me-home button, and the toolbar: 30 back,
 * 31 home, 32 the title, 33 the action, 34 the progress bar, 35 the divider and 36 the shadow.
 */
public final class HomeFieldSetup implements Function<Object, Object> {
    public final int kind;

    public HomeFieldSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Activity page = (Activity) value;
        switch (kind) {
            case 6:
                return page.findViewById(R.id.main_on_map_content);
            case 7:
                return page.findViewById(R.id.main_total_duration);
            case 8:
                return page.findViewById(R.id.main_toolbar_button);
            case 9:
                return page.findViewById(R.id.main_total_rides);
            case 10:
                return page.findViewById(R.id.main_total_distance);
            case 11:
                return page.findViewById(R.id.main_total_earned);
            case 12:
                return page.findViewById(R.id.main_total_tips);
            case 13:
                return page.findViewById(R.id.main_show_heatmap_button);
            case 14:
                return page.findViewById(R.id.sos_button);
            case 15:
                return page.findViewById(R.id.main_wallet_button);
            case 16:
                return page.findViewById(R.id.main_update_banner);
            case 17:
                return page.findViewById(R.id.main_working_radius_text_view);
            case 18:
                return page.findViewById(R.id.main_status_container);
            case 19:
                return page.findViewById(R.id.main_status_switch);
            case 20:
                return page.findViewById(R.id.main_back_to_trip_button);
            case 21:
                // The inbox messages are shown in the rows of the notifications page.
                return new SimpleListView(page, R.id.main_messages_list,
                        new TypedLayoutViewHolderFactory(R.layout.notifications_list_item, R.drawable.item_swipe_remove_background_flat, NotificationViewHolderCreator.INSTANCE),
                        null, false, null, false, true);
            case 22:
                return page.findViewById(R.id.main_cooldown_container);
            case 23:
                return page.findViewById(R.id.cooldown_title);
            case 24:
                return page.findViewById(R.id.cooldown_time);
            case 25:
                return page.findViewById(R.id.main_scheduled_container);
            case 26:
                return page.findViewById(R.id.main_working_radius_button_hint);
            case 27:
                return page.findViewById(R.id.main_show_drivers_button);
            case 28:
                return page.findViewById(R.id.main_traffic_button);
            case 29:
                return page.findViewById(R.id.main_drive_me_home_button);
            case 30:
                return page.findViewById(R.id.main_toolbar_back);
            case 31:
                return page.findViewById(R.id.main_toolbar_home);
            case 32:
                return page.findViewById(R.id.main_toolbar_title);
            case 33:
                return page.findViewById(R.id.main_toolbar_action);
            case 34:
                return page.findViewById(R.id.main_toolbar_progress);
            case 35:
                return page.findViewById(R.id.main_toolbar_divider);
            case 36:
                return page.findViewById(R.id.main_toolbar_shadow);
            default:
                throw new IllegalStateException("Unknown home field kind " + kind);
        }
    }
}
