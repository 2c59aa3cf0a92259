package app.api;

public class FixedFare { } // SKELETON
