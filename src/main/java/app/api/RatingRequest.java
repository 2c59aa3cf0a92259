package app.api;

public class RatingRequest { } // SKELETON
