package app.api;

public class NullableHolder { } // SKELETON
