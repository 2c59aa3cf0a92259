package app.api;

public class PrimaryData { } // SKELETON
