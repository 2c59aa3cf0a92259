package auxiliary;

/** The answer to a follow-up request of the session: its value, or null when it brings none. */
public final class AuxiliaryResponse {
    public final Object value;

    public AuxiliaryResponse(Object value) {
        this.value = value;
    }
}
