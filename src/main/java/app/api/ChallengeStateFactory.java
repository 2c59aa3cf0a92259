package app.api;

public abstract class ChallengeStateFactory { } // SKELETON
