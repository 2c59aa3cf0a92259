package places;

import java.util.Objects;

import model.Coordinates;

/**
 * The key a place search is kept under in the search cache: the text, the center and the radius
 * (meters) together, so the same text around another center or within another radius is another
 * search.
 */
public final class SearchQuery {
    public final String query;
    public final Coordinates center;
    public final Float radius;

    public SearchQuery(String query, Coordinates center, Float radius) {
        this.query = query;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchQuery)) {
            return false;
        }
        SearchQuery that = (SearchQuery) other;
        return Objects.equals(query, that.query)
                && Objects.equals(latitude(), that.latitude())
                && Objects.equals(longitude(), that.longitude())
                && Objects.equals(radius, that.radius);
    }

    @Override
    public int hashCode() {
        return Objects.hash(query, latitude(), longitude(), radius);
    }

    private Double latitude() {
        return center == null ? null : center.latitude;
    }

    private Double longitude() {
        return center == null ? null : center.longitude;
    }
}
