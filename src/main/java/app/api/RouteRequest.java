package app.api;

public class RouteRequest { } // SKELETON
