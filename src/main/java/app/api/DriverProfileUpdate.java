package app.api;

public class DriverProfileUpdate { } // SKELETON
