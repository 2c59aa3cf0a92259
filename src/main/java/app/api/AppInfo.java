package app.api;

public class AppInfo { } // SKELETON
