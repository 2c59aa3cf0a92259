package app.api;

public enum ResultStatus { ERROR; } // SKELETON
