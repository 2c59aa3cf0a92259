package app.api;

public class CancellationResult { } // SKELETON
