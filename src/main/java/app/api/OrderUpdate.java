package app.api;

public class OrderUpdate { } // SKELETON
