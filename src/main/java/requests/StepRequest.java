package requests;

/** A request a step makes: the flow key, the repository it goes to and the city id (null when unknown); kind says which request. */
public final class StepRequest {
    public final String key;
    public final Object repository;
    public final Long cityId;
    public final int kind;

    public StepRequest(String key, Object repository, Long cityId, int kind) {
        this.key = key;
        this.repository = repository;
        this.cityId = cityId;
        this.kind = kind;
    }
}
