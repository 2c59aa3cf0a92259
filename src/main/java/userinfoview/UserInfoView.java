/*
 * Shows the presenter's commands on the profile page and sends the driver's input back as
 * UserInfoEvents. bind subscribes to the presenter's event stream and appends every command to
 * commands, showing it at once only when a page is attached. attach wires the page's buttons and
 * text fields to send, then replays all recorded commands through show, which dispatches on the
 * command key. The showing flag is shared by fill, showCustom and the text watchers, so that text
 * written by a command is not reported to the presenter as typed.
 */
package userinfoview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import app.icons.IconProvider;
import bindings.UserInfoBinding;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import commands.UserInfoCommand;
import commands.UserInfoState;
import country.PhoneCode;
import custom.CustomActionEvent;
import express.libya.driver.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import reactive.Scheduler;
import resources.StringsProvider;
import strings.DataSource;
import ui.ScreenView;
import userinfoevents.UserInfoEvent;
import userinfoevents.UserInfoEventType;

/**
 * The profile screen's view: its model (binding) gets its texts from the strings and its icons
 * from the icon provider; updates run on the scheduler. initialized is set once the presenter has
 * filled in the texts. Bound to its presenter, it keeps every command the presenter sends; the
 * page (UserInfoActivity) shows them once it is attached, and what the driver types and taps on
 * the page goes back to the presenter as UserInfoEvents.
 */
public final class UserInfoView implements ScreenView {
    public final StringsProvider stringsProvider;
    public final IconProvider icons;
    public final Scheduler scheduler;
    /**
     * Its labels give attach the Save button text and avatar placeholder, and give show the title
     * text.
     */
    public final Object binding = new UserInfoBinding();
    public boolean initialized;
    public app.screen.PresenterScreen presenter;
    /** The page shown now, or null. */
    public UserInfoActivity page;
    /** The commands sent so far, in order: a page attached later shows them all. */
    private final List<Map.Entry> commands = new ArrayList<>();
    /** Set while a command fills a field, so that the page does not send it back as typed. */
    private boolean showing;

    public UserInfoView(StringsProvider stringsProvider, IconProvider icons, Scheduler scheduler) {
        this.stringsProvider = stringsProvider;
        this.icons = icons;
        this.scheduler = scheduler;
    }

    public DataSource strings() {
        return stringsProvider.get();
    }

    /** Ties the view to the presenter whose commands it shows and to which it sends its events. */
    public void bind(app.screen.PresenterScreen presenter) {
        // Binding the same presenter again returns early, so a second subscription never records
        // and shows each command twice.
        if (this.presenter == presenter) {
            return;
        }
        this.presenter = presenter;
        // The subscription is added to the presenter's own disposables, so it lives as long as
        // they do.
        presenter.disposables.add(presenter.events.subscribe((p60.f_2) event -> {
            // Recorded before the page check, so commands that arrive while no page is attached
            // are kept for replay in attach.
            commands.add((Map.Entry) event);
            if (page != null) {
                show((Map.Entry) event);
            }
        }));
    }

    /** The page shows the commands sent so far, and sends the driver's input from now on. */
    public void attach(UserInfoActivity page) {
        // Attaching the same page again returns early, which prevents a second set of listeners
        // (each edit would be sent twice) and a second replay.
        if (this.page == page) {
            return;
        }
        this.page = page;
        // The label is read once, when the page is attached; a later change to the binding is not
        // copied to the page.
        page.setActionText(String.valueOf(((UserInfoBinding) binding).saveButton.text.value));
        // The picture's placeholder, as the presenter set it, until a picture is shown.
        Object avatar = ((UserInfoBinding) binding).avatarView.image.value;
        // With no placeholder, the page keeps the image it already has.
        if (avatar != null) {
            page.avatarView.setImageResource(((app.graphics.Icon) avatar).drawable);
        }
        page.actionButton.setOnClickListener(v -> send(UserInfoEventType.SAVE_CLICKED, null));
        page.countryCodeButton.setOnClickListener(v -> send(UserInfoEventType.PHONE_CODE_CLICKED, null));
        page.secondCountryCodeButton.setOnClickListener(v -> send(UserInfoEventType.EMERGENCY_PHONE_CODE_CLICKED, null));
        page.avatarView.setOnClickListener(v -> send(UserInfoEventType.AVATAR_CLICKED, null));
        // The watchers are registered before the replay below, so the replayed fills rely on the
        // showing flag to stay silent.
        follow(page.nameEdit, UserInfoEventType.NAME_CHANGED);
        follow(page.emailEdit, UserInfoEventType.EMAIL_CHANGED);
        follow(page.phoneEdit, UserInfoEventType.PHONE_CHANGED);
        follow(page.secondPhoneEdit, UserInfoEventType.EMERGENCY_PHONE_CHANGED);
        // The loop runs over a copy because page is already set: a command that arrives during
        // replay is appended and shown by the subscriber, so it is neither shown twice nor allowed
        // to break the iteration.
        for (Map.Entry command : new ArrayList<>(commands)) {
            show(command);
        }
    }

    /**
     * A presenter must be bound before the driver's first tap or edit, because presenter is
     * dereferenced here.
     */
    private void send(UserInfoEventType type, Object payload) {
        presenter.handleEvent(new UserInfoEvent(type, payload));
    }

    private void follow(EditText field, UserInfoEventType type) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires for text set by a command; only edits made while
                // showing is false are forwarded.
                if (!showing) {
                    send(type, s.toString());
                }
            }
        });
    }

    private void fill(EditText field, String text) {
        // The finally block resets the flag even if setText throws, so later typing is not
        // silently dropped.
        showing = true;
        try {
            field.setText(text);
            // Puts the caret after the new text; for example, filling "Ali" places it at 3.
            field.setSelection(field.length());
        } finally {
            showing = false;
        }
    }

    /** Shows one command of the presenter on the page. */
    private void show(Map.Entry command) {
        Object value = command.getValue();
        // The key selects the command and the value is its payload, whose type depends on the key:
        // a Boolean for visibility and enable flags, UserInfoState, PhoneCode, String or
        // CustomActionEvent.
        switch ((UserInfoCommand) command.getKey()) {
            case SHOW_TITLE:
                TextView title = page.findViewById(R.id.user_info_title);
                // The title's text comes from the binding; the command's value only decides
                // whether the title is visible.
                title.setText(String.valueOf(((UserInfoBinding) binding).titleLabel.text.value));
                title.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case ALLOW_DELETE_PROFILE:
                page.findViewById(R.id.user_info_delete_profile).setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case SHOW_BACK_BUTTON:
                // The first flag is always false here; only the second follows the command.
                page.setNavigationState(false, (Boolean) value);
                break;
            case SHOW_USER_INFO:
                UserInfoState state = (UserInfoState) value;
                fill(page.nameEdit, state.name);
                fill(page.emailEdit, state.email);
                break;
            case SET_EMAIL_VISIBLE:
                page.setEmailVisible((Boolean) value);
                break;
            case SET_EMAIL_ENABLED:
                page.setEmailEnabled((Boolean) value);
                break;
            case SET_PHONE_ENABLED:
            // Both commands drive the same setter, so whichever arrives last decides whether the
            // phone can be edited.
            case ALLOW_EDIT_PHONE:
                page.setPhoneEnabled((Boolean) value);
                break;
            case ALLOW_EDIT_EMERGENCY_PHONE:
                page.secondPhoneEdit.setEnabled((Boolean) value);
                page.secondCountryCodeButton.setEnabled((Boolean) value);
                break;
            case SET_PHONE_CODE:
                // A null code shows a bare "+"; a PhoneCode whose code is 7 shows "+7".
                page.countryCodeButton.setText(value != null ? "+" + ((PhoneCode) value).code : "+");
                break;
            case SET_EMERGENCY_PHONE_CODE:
                page.secondCountryCodeButton.setText(value != null ? "+" + ((PhoneCode) value).code : "+");
                break;
            case SET_NATIONAL_NUMBER:
                fill(page.phoneEdit, (String) value);
                break;
            case SET_HINT_NUMBER:
                // A null hint leaves the previous hint in place instead of clearing it.
                if (value != null) {
                    page.phoneEdit.setHint((String) value);
                }
                break;
            case SET_EMERGENCY_NATIONAL_NUMBER:
                fill(page.secondPhoneEdit, (String) value);
                break;
            case SET_EMERGENCY_HINT_NUMBER:
                if (value != null) {
                    page.secondPhoneEdit.setHint((String) value);
                }
                break;
            case SHOW_USER_NAME_ERROR:
                page.nameEdit.setError(page.getString(R.string.UserInfo_Error_MissedName));
                // Only the name error moves focus to its field.
                page.nameEdit.requestFocus();
                break;
            case SHOW_USER_EMAIL_ERROR:
                page.emailEdit.setError(page.getString(R.string.UserInfo_Error_MissedEmail));
                break;
            case SHOW_USER_PHONE_ERROR:
                // A number the driver may not edit is not the driver's error.
                if (page.phoneEdit.isEnabled()) {
                    page.phoneEdit.setError(page.getString(R.string.UserInfo_Error_WrongPhone));
                }
                break;
            case SHOW_EMERGENCY_PHONE_ERROR:
                page.secondPhoneEdit.setError(page.getString(R.string.UserInfo_Error_WrongPhone));
                break;
            case SHOW_UPDATE_ACCOUNT_ERROR:
            // Both save failures show the same toast.
            case SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR:
                Toast.makeText(page, R.string.UserInfo_Toast_NotSaved, Toast.LENGTH_SHORT).show();
                break;
            case SHOW_IMAGE_LOAD_ERROR:
                Toast.makeText(page, R.string.General_Toast_MissedPhoto, Toast.LENGTH_SHORT).show();
                break;
            case SHOW_PROGRESS:
                page.setLoading((Boolean) value);
                break;
            case CUSTOM:
                showCustom((CustomActionEvent) value);
                break;
            // Commands without a case are ignored, and they are still kept for replay.
            default:
                break;
        }
    }

    private void showCustom(CustomActionEvent event) {
        switch (event.action) {
            case ALLOW_LICENSE_EDIT:
                page.setLicenseVisible((Boolean) event.data);
                break;
            case SET_LICENSE:
                // The flag is raised around the license setter for the same reason fill raises it
                // around the text fields.
                showing = true;
                try {
                    page.setLicenseNumber((String) event.data);
                } finally {
                    showing = false;
                }
                break;
            case REQUEST_PHOTO:
                page.showMissedPhotoError();
                break;
            case REQUEST_LICENSE:
                page.showLicenseError();
                break;
            case SHOW_HELP:
                page.findViewById(R.id.user_info_help).setVisibility((Boolean) event.data ? View.VISIBLE : View.GONE);
                break;
            case ENABLE_EDIT:
                page.setEditable((Boolean) event.data);
                break;
            // Custom actions without a case are ignored.
            default:
                break;
        }
    }
}
