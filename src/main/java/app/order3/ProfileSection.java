/*
 * Six profile section constants; declaration order fixes each constant's ordinal.
 */
package app.order3;

public enum ProfileSection {
    USER_INFO,
    VEHICLE_INFO,
    DOCUMENTS,
    WORK_PROFILE,
    LOGOUT,
    DELETE_ACCOUNT
}
