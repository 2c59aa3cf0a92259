package section;

/** One row of a list in sections (the item a sections screen brings into view). */
public interface SectionItem {
}
