/*
 * Adapts ChannelController events to its sinks: one class serves several subscriptions, and the
 * kind given at construction fixes each instance to one branch. accept() routes channel lists to
 * the location sink and logs errors that are not ignorable. It also turns timed and stats samples
 * into outgoing messages through controller.send. apply() maps any input to the controller's
 * current channel items.
 */
package app.order;

import model.ChannelInfo;
import model.ChannelMessage;
import model.EventMessage;
import model.TimedMessage;

import functions.Callback;
import functions.Mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import channels.ErrorUtils;

import app.rx.SharedInstance;

import stats.LocationStats;
import stats.StatsSample;
import stats.TimedSample;

import wire.Destination;
import wire.Attribute;

/**
 * Callbacks of {@link ChannelController}; {@link #kind} selects the
 * branch of {@link #accept(Object)}.
 */
public final class ChannelEventHandler implements Callback, Mapper {

    /**
     * Branch selector: 0, 1 and 3 have their own branch in accept, and every other value falls to
     * the stats branch; apply ignores it.
     */
    public final int kind;

    public final ChannelController target;


    public ChannelEventHandler(final ChannelController target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object e) {
        switch (kind) {
            case 0: {
                List channelsData= (List) e;

                ChannelController controller= target;

                // The list goes to locationSink unchanged; this branch makes no copy.
                controller.locationSink.update(channelsData);

                return;
            }
            case 1: {
                Throwable err= (Throwable) e;

                // Errors that ErrorUtils marks ignorable are dropped without logging.
                if (!ErrorUtils.isIgnorable(err)) {
                    target.logger.error("Error on enabling channels."     , err);
                }
                return;
            }
            case 3: {

                TimedSample    attrs= (TimedSample)e;
                ChannelController controller= target;

                Destination   destination = attrs.destination;
                ChannelMessage channelMessage = attrs.message;
                Long  ts = attrs.timestamp;

                // Destination, message and timestamp are copied as they are, so a null field in
                // the sample stays null in the message.
                TimedMessage message= new TimedMessage();
                message.destination = destination;
                message.message = channelMessage;
                message.timestamp = ts;

                controller.send(message);
                return;
            }
            default: {

                StatsSample   attrs    = (StatsSample)e;
                ChannelController channel= target;

                Destination destination  = attrs.destination;
                EventMessage event =  new EventMessage();
                event.destination =  destination ;

                // Attributes are added in a fixed order, each value as its String.valueOf text; a
                // sample with noLocationsTime 120 gives the pair noLocationsTime, "120" first.
                LinkedList mList = new LinkedList<>();


                LocationStats stats = attrs.stats;

                    String  noLocationsTime    = String.valueOf(stats.noLocationsTime);
                    mList.add(new Attribute("noLocationsTime", noLocationsTime));

                    String noLocationTimePercent = String.valueOf(stats.noLocationTimePercent);
                    mList.add( new Attribute("noLocationTimePercent",noLocationTimePercent) );

                    String  locationFrom0MetersCount = String.valueOf(stats.locationFrom0MetersCount);
                    mList.add(new Attribute("locationFrom0MetersCount", locationFrom0MetersCount));

                    String locationsFrom100MetersCount = String.valueOf(stats.locationsFrom100MetersCount);
                    mList.add( new Attribute("locationsFrom100MetersCount", locationsFrom100MetersCount) );

                    String locationsFrom500MetersCount = String.valueOf(stats.locationsFrom500MetersCount);
                    mList.add( new Attribute("locationsFrom500MetersCount", locationsFrom500MetersCount) );

                    String locationsFrom1000MetersCount = String.valueOf(stats.locationsFrom1000MetersCount);
                    mList.add( new Attribute("locationsFrom1000MetersCount", locationsFrom1000MetersCount) );

                    // The standby bucket is optional, so the list carries six or seven attributes.
                    if (attrs.appStandbyBucket != null) {
                        String appStandbyBucket = attrs.appStandbyBucket;
                        mList.add(new Attribute("appStandbyBucket", appStandbyBucket ));
                    }

                event.attributes = mList;

                channel.send(event);

                return;
            }
        }
    }



    @Override
    public Object apply(final Object o) {
        // The argument is only cast; the result depends on channelInfo alone.
        SharedInstance shInstance =  (SharedInstance) o;
        ArrayList items = ((ChannelInfo) target.channelInfo).items;
        if (items != null) {
            return items;
        }
        // A null item list maps to the shared empty list rather than null, so the caller always
        // gets a List.
        return Collections.EMPTY_LIST;
    }
}
