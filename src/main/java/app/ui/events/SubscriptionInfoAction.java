/*
 * An action enum whose single constant shows subscription info.
 */
package app.ui.events;

public enum SubscriptionInfoAction {
    SHOW_SUBSCRIPTION_INFO,
}
