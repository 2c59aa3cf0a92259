package app.api;

public class SecondaryData { } // SKELETON
