package app.api;

public class OrderSnapshot { } // SKELETON
