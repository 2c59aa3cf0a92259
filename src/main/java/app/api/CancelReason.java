package app.api;

public class CancelReason { } // SKELETON
