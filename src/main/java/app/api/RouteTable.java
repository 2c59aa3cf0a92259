package app.api;

public class RouteTable { } // SKELETON
