package app.api;

public class PageQuery { } // SKELETON
