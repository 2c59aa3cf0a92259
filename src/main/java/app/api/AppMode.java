package app.api;

public enum AppMode { DEMO; } // SKELETON
