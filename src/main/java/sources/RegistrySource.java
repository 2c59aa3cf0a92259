package sources;

/** A source a presenter registers with itself (kept in the presenter's sources). */
public interface RegistrySource {
}
