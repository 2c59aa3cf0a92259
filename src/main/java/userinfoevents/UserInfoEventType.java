package userinfoevents;

/**
 * What the driver did on the user-info screen; the presenter switches on the ordinal, so the
 * order is fixed.
 */
public enum UserInfoEventType {
    BACK_CLICKED,
    LOGOUT_CLICKED,
    GO_BACK,
    SAVE_CLICKED,
    /** payload: the typed name. */
    NAME_CHANGED,
    // 5, 7, 10 and 13 have no case in the presenter's switch (UserInfoPresenter.handleEvent:
    // ignored); guess: they are the fields' edit-done events
    NAME_DONE,
    /** payload: the typed email. */
    EMAIL_CHANGED,
    EMAIL_DONE,
    /** payload: the typed national phone number. */
    PHONE_CHANGED,
    PHONE_CODE_CLICKED,
    PHONE_DONE,
    /** payload: the typed national emergency number. */
    EMERGENCY_PHONE_CHANGED,
    EMERGENCY_PHONE_CODE_CLICKED,
    EMERGENCY_PHONE_DONE,
    AVATAR_CLICKED,
    /** payload: the picked image (app.image.ImageDataSource). */
    IMAGE_OBTAINED,
    /** payload: a license.LicenseEvent. */
    LICENSE_EVENT,
    /** payload: the media source chosen (camera or gallery). */
    MEDIA_SOURCE_CHOSEN,
    REMOVE_AVATAR,
    EXIT,
}
