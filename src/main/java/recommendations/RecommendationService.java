package recommendations;

/** Asks for an app-update recommendation of a type, tagged with where it was asked from. */
public interface RecommendationService {

    m60.t_2 request(RecommendationType type, String sourceTag);
}
