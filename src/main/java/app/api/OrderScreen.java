package app.api;

public class OrderScreen { } // SKELETON
