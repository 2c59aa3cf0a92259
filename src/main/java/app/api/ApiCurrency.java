package app.api;

public class ApiCurrency { } // SKELETON
