package app.api;

public class OrderAssignment { } // SKELETON
