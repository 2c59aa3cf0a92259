package flags;

/**
 * A flag supplier of the measurement settings; its get gives the flag's current value.
 */
public interface ChallengeProgressFactory extends FlagSupplier {
}
