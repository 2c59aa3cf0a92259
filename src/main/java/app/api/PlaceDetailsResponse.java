package app.api;

public class PlaceDetailsResponse { } // SKELETON
