package app.api;

public class Quote { } // SKELETON
