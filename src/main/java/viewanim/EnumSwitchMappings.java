package viewanim;

/**
 * The listener a FrameScheduler animation group is given; the group's views report to the group
 * only when one is set.
 */
public interface EnumSwitchMappings {
}
