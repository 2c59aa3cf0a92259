package app.api;

public class DriverProfile { } // SKELETON
