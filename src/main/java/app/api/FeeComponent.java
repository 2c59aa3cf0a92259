package app.api;

public class FeeComponent { } // SKELETON
