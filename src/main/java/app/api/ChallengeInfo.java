package app.api;

/** A card check the server asks for: the challenge's id and the payload to show it with. */
public final class ChallengeInfo {
    public String id;
    public String payload;
}
