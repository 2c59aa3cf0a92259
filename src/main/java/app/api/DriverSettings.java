package app.api;

public class DriverSettings { } // SKELETON
