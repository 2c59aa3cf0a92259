package app.api;

public class ZoneRequest { } // SKELETON
