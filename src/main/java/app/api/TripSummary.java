package app.api;

public class TripSummary { } // SKELETON
