package app.api;

public class TripEvent { } // SKELETON
