package api;

/** An order's route as the order details page reads it: its length and where the trip really ended. */
public class Route {
    /** The length of the route driven, in metres. */
    public double length;
    /** Where the customer was really dropped off, or null. */
    public model.Location realDropoff;
}
