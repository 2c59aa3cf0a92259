package app.api;

public class TopUpConfig { } // SKELETON
