package app.api;

public enum FeeType { TRANSACTIONAL; } // SKELETON
