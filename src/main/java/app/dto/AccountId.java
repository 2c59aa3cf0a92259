package app.dto;

import java.util.Objects;

/**
 * Identifier of a payment account; equal ids name the same account.
 */
public final class AccountId {
    public final String value;

    public AccountId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountId && Objects.equals(value, ((AccountId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
