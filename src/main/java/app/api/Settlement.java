package app.api;

public class Settlement { } // SKELETON
