package app.api;

public class Step { } // SKELETON
