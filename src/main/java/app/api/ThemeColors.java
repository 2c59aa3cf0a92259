package app.api;

public class ThemeColors { } // SKELETON
