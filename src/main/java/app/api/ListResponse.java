package app.api;

import java.util.ArrayList;
import model.Place;

/** The places a search found; null when it found none. */
public final class ListResponse {
    public ArrayList<Place> items;
}
