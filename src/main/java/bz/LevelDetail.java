package bz;

/** A line of a level's card on the levels page: what it is (label) and its formatted value. */
public final class LevelDetail {
    public final String label;
    public final String value;

    public LevelDetail(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
