package app.api;

public class Subscription { } // SKELETON
