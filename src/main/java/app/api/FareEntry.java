package app.api;

public class FareEntry { } // SKELETON
