package app.gateway;

/**
 * The payment gateway the card forms and payments go through.
 */
public interface Gateway {
}
