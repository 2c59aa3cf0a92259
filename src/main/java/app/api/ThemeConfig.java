package app.api;

public class ThemeConfig { } // SKELETON
