package app.api;

public class ActiveTrip { } // SKELETON
