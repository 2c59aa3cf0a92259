package app.api;

public class OrderEvent { } // SKELETON
