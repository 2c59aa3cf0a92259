package app.wallet;

import java.util.Objects;

/**
 * A payment account confirmed by the server; a charge source keyed by it is known to the server,
 * while one keyed only by a local id is still a draft.
 */
public final class Account implements java.io.Serializable {
    public final Long id;

    public Account(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Account && Objects.equals(id, ((Account) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Account{" + id + "}";
    }
}
