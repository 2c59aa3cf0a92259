package app.api;

public class CancelResponse { } // SKELETON
