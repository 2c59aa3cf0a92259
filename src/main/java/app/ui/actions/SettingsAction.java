package app.ui.actions;

/**
 * Represents "Job Filter" UI events.
 *
 */

public enum SettingsAction {

    /**
     * The user has pressed the "X" button.
     */
    EXIT,

    /**
     * The driver has enabled "Preorders when offline".
     */
    ENABLE_PREORDERS_WHEN_OFFLINE,

    /**
     * The driver has selected another filter from the list.
     */
    SET_FILTER,

    /**
     * The user has selected the job to view in details.
     */
    SHOW_JOB_DETAILS,

    /**
     * The driver has accepted a job offer in the list.
     */
    ACCEPT_OFFER,

    /**
     * The driver has rejected a job offer in the list.
     */
    REJECT_OFFER,

    /**
     * The driver has decided to add credit.
     */
    ADD_CREDIT,

    /**
     * The driver has pressed the add to calendar button.
     */
    ADD_TO_CALENDAR,
}
