package app.api;

public class SubscriptionChange { } // SKELETON
