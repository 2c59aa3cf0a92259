package app.api;

public class SetupResult { } // SKELETON
