package app.api;

public enum TrafficModel { BEST_GUESS; } // SKELETON
