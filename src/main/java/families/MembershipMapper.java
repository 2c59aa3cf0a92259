package families;

import java.util.function.Function;

/**
 * Turns each membership of a family into the form the family's screen lists, through the mapper
 * it was built with.
 */
public final class MembershipMapper {
    public final Function<Object, Object> mapper;

    public MembershipMapper(Function<Object, Object> mapper) {
        this.mapper = mapper;
    }

    public Object map(Object membership) {
        return mapper.apply(membership);
    }
}
