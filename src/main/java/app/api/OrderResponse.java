package app.api;

public class OrderResponse { } // SKELETON
