package app.api;

public enum ThemeMode { DEFAULT; } // SKELETON
