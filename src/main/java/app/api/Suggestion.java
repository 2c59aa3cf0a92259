package app.api;

public class Suggestion { } // SKELETON
