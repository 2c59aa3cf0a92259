package app.api;

public class Profile { } // SKELETON
