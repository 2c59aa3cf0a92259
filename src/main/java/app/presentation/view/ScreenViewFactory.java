/*
 * Creates the view binder for one widget of the user info screen, chosen by the page index given
 * at construction. Each invoke builds a new binder for the activity and a layout id, so nothing is
 * cached here.
 */
package app.presentation.view;

import app.ui.activity.ActivityViews;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import express.libya.driver.R;
import kotlin.jvm.functions.Function0;
import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.binding.CardListState;
import binders.IconButtonBinder;
import app.binders.PriceState;

public final class ScreenViewFactory implements Function0 {

    public final int page;
    public final UserInfoActivity activity;

    public ScreenViewFactory(UserInfoActivity activity, int page) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        switch (this.page) {
            // Cases 0 and 9 bind AddressState and cases 2, 3 and the default bind CardListState.
            // Cases 4, 5, 6 and 8 bind ButtonBinder.
            case 0:
                int pageId = UserInfoActivity.classMarker;
                return new AddressState(this.activity, R.id.user_info_title);
            case 1:
                pageId = UserInfoActivity.classMarker;
                // Case 1 and case 11 both target user_info_emergency_holder, as ActivityViews here
                // and as PriceState there.
                return new ActivityViews(this.activity, R.id.user_info_emergency_holder);
            case 2:
                pageId = UserInfoActivity.classMarker;
                return new CardListState(this.activity, R.id.user_info_email);
            case 3:
                pageId = UserInfoActivity.classMarker;
                return new CardListState(this.activity, R.id.user_info_custom_field);
            case 4:
                pageId = UserInfoActivity.classMarker;
                return new ButtonBinder(this.activity, R.id.user_info_delete_profile);
            case 5:
                pageId = UserInfoActivity.classMarker;
                return new ButtonBinder(this.activity, R.id.user_info_help);
            case 6:
                pageId = UserInfoActivity.classMarker;
                return new ButtonBinder(this.activity, R.id.user_info_logout);
            case 7:
                pageId = UserInfoActivity.classMarker;
                // The avatar is the only widget bound with IconButtonBinder.
                return new IconButtonBinder(this.activity, R.id.user_info_avatar);
            case 8:
                pageId = UserInfoActivity.classMarker;
                return new ButtonBinder(this.activity, R.id.user_info_add_photo);
            case 9:
                pageId = UserInfoActivity.classMarker;
                return new AddressState(this.activity, R.id.user_info_image_description);
            case 10:
                pageId = UserInfoActivity.classMarker;
                // Case 10 binds the phone edit layout, the only id here without the user_info
                // prefix.
                return new ActivityViews(this.activity, R.id.edit_phone_layout);
            case 11:
                pageId = UserInfoActivity.classMarker;
                return new PriceState(this.activity, R.id.user_info_emergency_holder);
            // Any index outside 0 to 11, negative ones included, gives the binder for the name
            // field.
            default:
                pageId = UserInfoActivity.classMarker;
                return new CardListState(this.activity, R.id.user_info_name);
        }
    }
}
