package app.api;

public enum UpdateStatus { REQUEST_FAILED, UPDATED; } // SKELETON
