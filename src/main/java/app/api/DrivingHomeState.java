package app.api;

public class DrivingHomeState { } // SKELETON
