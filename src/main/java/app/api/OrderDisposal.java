package app.api;

public class OrderDisposal { } // SKELETON
