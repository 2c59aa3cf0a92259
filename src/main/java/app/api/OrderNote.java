package app.api;

public class OrderNote { } // SKELETON
