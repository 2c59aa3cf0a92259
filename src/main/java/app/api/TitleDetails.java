package app.api;

public class TitleDetails { } // SKELETON
