package app.api;

public class PrimaryEntry { } // SKELETON
