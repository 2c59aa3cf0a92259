package app.api;

public class BookingResponse { } // SKELETON
