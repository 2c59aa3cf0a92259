package records;

import java.util.ArrayList;

/** The records that share one bucket key (see DataRecord.hashSeed), in the order they were added. */
public final class RecordGroup extends ArrayList<DataRecord> {
}
