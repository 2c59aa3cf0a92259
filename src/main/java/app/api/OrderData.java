package app.api;

public class OrderData { } // SKELETON
