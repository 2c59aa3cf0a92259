package app.api;

public class BasicRequest { } // SKELETON
