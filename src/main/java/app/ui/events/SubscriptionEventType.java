package app.ui.events;

/**
 * What the subscription details screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum SubscriptionEventType {
    SHOW_SUBSCRIPTION_INFO
}
