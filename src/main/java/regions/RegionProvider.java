package regions;

import java.util.function.Supplier;

import model.Region;

/** Gives the driver's region as the app knows it now (null while it is not known). */
public final class RegionProvider {
    public final Supplier<Region> source;

    public RegionProvider(Supplier<Region> source) {
        this.source = source;
    }

    public Region getRegion() {
        return source.get();
    }
}
