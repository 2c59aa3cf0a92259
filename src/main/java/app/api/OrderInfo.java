package app.api;

public class OrderInfo { } // SKELETON
