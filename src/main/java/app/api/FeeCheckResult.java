package app.api;

public class FeeCheckResult { } // SKELETON
