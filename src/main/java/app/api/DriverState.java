package app.api;

public enum DriverState { BUSY_AVAILABLE_FOR_JOB; } // SKELETON
