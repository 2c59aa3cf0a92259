package app.api;

public class SecondaryEntry { } // SKELETON
