package app.api;

public class RawResponse { } // SKELETON
