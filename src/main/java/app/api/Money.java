package app.api;

public class Money { } // SKELETON
