package app.tokens;

/** The holder of the session token an order's presenter and its route tracker are given (from the token provider). */
public interface TokenHolder {
}
