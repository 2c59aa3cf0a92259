package app.api;

public class StopPoint { } // SKELETON
