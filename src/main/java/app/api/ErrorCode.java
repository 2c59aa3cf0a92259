package app.api;

public enum ErrorCode { INVALID_PHONE_NUMBER; } // SKELETON
