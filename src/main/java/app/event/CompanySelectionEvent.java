/*
 * Event enum with three values: EXIT, LOGOUT_ACCOUNT and COMPANY_SELECTED.
 */
package app.event;

public enum CompanySelectionEvent {
    EXIT, LOGOUT_ACCOUNT, COMPANY_SELECTED
}
