package app.api;

public class Route { } // SKELETON
