package app.api;

public class Suspension { } // SKELETON
