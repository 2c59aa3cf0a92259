package app.api;

public class OrderState { } // SKELETON
