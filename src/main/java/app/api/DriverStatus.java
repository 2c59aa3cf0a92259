package app.api;

public enum DriverStatus { BUSY, BUSY_AVAILABLE_FOR_JOB, OFFLINE, ONLINE; } // SKELETON
