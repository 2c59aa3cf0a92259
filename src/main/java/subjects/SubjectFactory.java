package subjects;

/** Makes subjects. */
public final class SubjectFactory {

    private SubjectFactory() {
    }

    /**
     * A new subject with no value yet (a BehaviorSubject: a later subscriber gets the latest value),
     * as MappingFunction kind 6 reads the message-bus wrapper's target.
     */
    public static m70.b_2<Object> create() {
        return m70.b_2.E();
    }
}
