package app.api;

public class UserProfile { } // SKELETON
