package app.api;

public class Reward { } // SKELETON
