/*
 * Builds a table at construction time that maps each message id to a factory for a fresh, empty
 * message, and create answers lookups from that table. Every registration goes through core, which
 * records the message class in secondaryTypes and the factory in handlers, so the two stay filled
 * together. The whole core set is registered before any subclass constructor body runs, so a
 * subclass always starts from a filled table.
 */
package app.geocoding;

import api.OrderRequest;
import api.PageRequest;
import app.model.Destination;
import app.model.Money;
import app.model.SessionKey;
import app.util.IntObjectMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;
import messages.DanaBody;
import messages.DetailsBody;
import messages.GopayBody;
import messages.PayloadBody;
import messages.ResultBody;
import messages.TokenBody;
import messages.TransferBody;
import messages.WrappedMessage;
import model.Balance;
import model.Circle;
import model.GeoPoint;
import model.LocalizedText;
import model.Location;
import model.Polygon;
import model.Region;
import protocol.BackendError;
import protocol.DestinationFilter;
import protocol.DestinationQuery;
import protocol.Message;
import protocol.PingMessage;
import protocol.Waypoint;

/**
 * The messages a connection can read, by id. handlers maps each id to a factory, a
 * {@code Supplier} of a new empty message; primaryTypes holds the enums and base types of the
 * message set and secondaryTypes its message classes. Every registry knows the core messages
 * registered here (ids 61 to 86, 2010, and the session's answer 3039); a subclass (HandlerRegistry) adds the API's own.
 */
public class TypeRegistry implements MessageRegistry {
    /** The version of the message set. */
    public final int version;
    /**
     * Nothing in this class adds to primaryTypes; only secondaryTypes is filled by core.
     */
    public final Set primaryTypes = new HashSet();
    public final Set secondaryTypes = new HashSet();
    public final IntObjectMap handlers = new IntObjectMap();

    /**
     * version is only stored here; the registrations below do not depend on it.
     */
    public TypeRegistry(int version) {
        this.version = version;
        // Each id is read from the class's own ID constant, so the numbers are kept with the
        // message classes and not repeated here.
        core(PingMessage.ID, PingMessage.class, PingMessage::new);
        core(Destination.ID, Destination.class, Destination::new);
        core(Money.ID, Money.class, Money::new);
        core(GeoPoint.ID, GeoPoint.class, GeoPoint::new);
        core(Circle.ID, Circle.class, Circle::new);
        core(Polygon.ID, Polygon.class, Polygon::new);
        core(Region.ID, Region.class, Region::new);
        core(LocalizedText.ID, LocalizedText.class, LocalizedText::new);
        core(Location.ID, Location.class, Location::new);
        core(Waypoint.ID, Waypoint.class, Waypoint::new);
        core(BackendError.ID, BackendError.class, BackendError::new);
        core(DestinationFilter.ID, DestinationFilter.class, DestinationFilter::new);
        core(DestinationQuery.ID, DestinationQuery.class, DestinationQuery::new);
        core(Balance.ID, Balance.class, Balance::new);
        core(SessionKey.ID, SessionKey.class, SessionKey::new);
        core(OrderRequest.ID, OrderRequest.class, OrderRequest::new);
        core(PageRequest.ID, PageRequest.class, PageRequest::new);
        core(DanaBody.ID, DanaBody.class, DanaBody::new);
        core(GopayBody.ID, GopayBody.class, GopayBody::new);
        core(TokenBody.ID, TokenBody.class, TokenBody::new);
        core(DetailsBody.ID, DetailsBody.class, DetailsBody::new);
        core(PayloadBody.ID, PayloadBody.class, PayloadBody::new);
        core(ResultBody.ID, ResultBody.class, ResultBody::new);
        core(TransferBody.ID, TransferBody.class, TransferBody::new);
        core(WrappedMessage.ID, WrappedMessage.class, WrappedMessage::new);
        core(app.api.AuxiliaryResponse.ID, app.api.AuxiliaryResponse.class, app.api.AuxiliaryResponse::new);
        core(app.api.ChatConfig.ID, app.api.ChatConfig.class, app.api.ChatConfig::new);
        core(app.api.ValueHolder.ID, app.api.ValueHolder.class, app.api.ValueHolder::new);
    }

    /**
     * Being private, subclasses cannot call this; secondaryTypes is a HashSet, so a class
     * registered twice appears once.
     */
    private void core(int id, Class type, Supplier<Message> factory) {
        secondaryTypes.add(type);
        handlers.put(id, factory);
    }

    @Override
    public Message create(int id) {
        // handlers holds plain Objects, hence the casts; an unknown id finds no factory and yields
        // null instead of an exception, and each known id yields a new instance on every call
        // because the factories are constructor references.
        Object factory = handlers.get(id);
        return factory == null ? null : (Message) ((Supplier) factory).get();
    }
}
