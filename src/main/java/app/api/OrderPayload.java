package app.api;

public class OrderPayload { } // SKELETON
