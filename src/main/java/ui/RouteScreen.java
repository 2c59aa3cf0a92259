/*
 * FormScreen that builds a route lookup as a chain of Single stages, and unwraps nested optional
 * results to a string.
 */
package ui;

import java.util.Optional;
import java.util.function.Function;

public final class RouteScreen extends view.binding.FormScreen {

    public wo.RouteInput routeInput;

    public RouteScreen(j3.ScreenHost baseBinder, Function function) {
        super(baseBinder, function);
    }

    public static String unwrapString(Optional optional) {
        // Each map step runs on the previous result. An empty Optional, or a null from any
        // extractor, carries through as empty, and orElse turns that into null.
        return (String)((Optional)((Optional)optional.map(new uz.Extractor(6))).map(new uz.Extractor(7))).map(new uz.Extractor(8)).orElse(null);
    }

    public final m60.Single buildRoute() {
        view.binding.ScreenCallback screenCallback = new view.binding.ScreenCallback(this, 0);
        m60.s_2 ioScheduler = app.delegate.TaskRunners.background;
        m60.s_2 mainThreadResult = app.delegate.TaskRunners.main;
        m70.Subject subject = this.subject;
        // The first stage pairs subject with callback 0 across the background and main runners,
        // defaulting to an empty Optional.
        m60.Single withDefault = app.payment3.Rx.wrap(new z60.SingleMerge(subject, screenCallback, ioScheduler, mainThreadResult)).withDefault(Optional.empty());
        driver.ResultMapper firstMapper = new driver.ResultMapper(12);
        m60.Single mapped = app.payment3.Rx.wrap(new z60.MappedSingle(withDefault, firstMapper, 3));
        view.binding.ScreenCallback filterCallback = new view.binding.ScreenCallback(this, 1);
        // Mapped results are filtered by callback 1; a second merge then uses callback 2 on the
        // same two runners.
        m60.Single filtered = app.payment3.Rx.wrap(new z60.FilteredSingle(mapped, filterCallback, 8)).orEmpty();
        view.binding.ScreenCallback mergeCallback = new view.binding.ScreenCallback(this, 2);
        m60.Single merged = app.payment3.Rx.wrap(new z60.SingleMerge(filtered, mergeCallback, ioScheduler, mainThreadResult));
        driver.ResultMapper secondMapper = new driver.ResultMapper(13);
        // A final mapper shapes the merged result, and the chain is cached before it is returned.
        return app.payment3.Rx.wrap(new z60.MappedSingle(merged, secondMapper, 3)).cache();
    }
}
