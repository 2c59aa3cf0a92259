package app.api;

public enum DrivingHomeError { FEATURE_DISABLED, GENERAL, HOME_ADDRESS_MISSING, LIMIT_EXCEEDED; } // SKELETON
