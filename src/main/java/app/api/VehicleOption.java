package app.api;

public class VehicleOption { } // SKELETON
