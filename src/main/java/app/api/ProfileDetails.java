package app.api;

public class ProfileDetails { } // SKELETON
