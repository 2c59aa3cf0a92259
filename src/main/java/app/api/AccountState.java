package app.api;

public enum AccountState { ACTIVE, NOT_ACTIVATED; } // SKELETON
