package app.api;

public class PendingUpdate { } // SKELETON
