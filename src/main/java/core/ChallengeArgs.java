package core;

/**
 * What the app can tell about the device it runs on and its network, for reports and analytics.
 * Implementations are looked up through the module host and cast to what the reader needs.
 */
public interface ChallengeArgs {
}
