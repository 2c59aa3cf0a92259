package app.api;

public class AppConfig { } // SKELETON
