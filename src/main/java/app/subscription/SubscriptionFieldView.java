package app.subscription;

/**
 * A row of the subscription details list: one field's name and value.
 */
public interface SubscriptionFieldView {
}
