package app.api;

public class ApiEvent { } // SKELETON
