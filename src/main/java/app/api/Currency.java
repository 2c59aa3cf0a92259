package app.api;

public class Currency { } // SKELETON
