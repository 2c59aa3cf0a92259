package app.api;

public class CancellationReason { } // SKELETON
