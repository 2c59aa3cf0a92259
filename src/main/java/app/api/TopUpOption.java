package app.api;

public class TopUpOption { } // SKELETON
