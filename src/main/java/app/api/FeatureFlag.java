package app.api;

public class FeatureFlag { } // SKELETON
