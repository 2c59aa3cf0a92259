package subjects;

/** Makes subjects. */
public final class SubjectFactory {

    private SubjectFactory() {
    }

    /** A new subject (a PublishSubject) with no subscribers yet. */
    public static m70.h_2<Object> create() {
        return new m70.h_2<>();
    }
}
