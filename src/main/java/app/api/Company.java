package app.api;

public class Company { } // SKELETON
