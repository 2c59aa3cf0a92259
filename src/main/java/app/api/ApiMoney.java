package app.api;

public class ApiMoney { } // SKELETON
