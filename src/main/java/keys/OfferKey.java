package keys;

import java.util.Objects;

import app.model.Destination;

/** The key an offer is kept under: the id of its order. Equal when the ids are equal. */
public final class OfferKey {
    public final Destination id;

    public OfferKey(Destination id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof OfferKey key && Objects.equals(id, key.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
