package app.api;

public class ApiRequest { } // SKELETON
