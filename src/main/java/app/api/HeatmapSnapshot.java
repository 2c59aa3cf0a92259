package app.api;

public class HeatmapSnapshot { } // SKELETON
