package app.api;

public class TopUpRequest { } // SKELETON
