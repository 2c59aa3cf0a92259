package regionpicker

/**
 * The row types of the region picker list; RegionPickerActivity.createViewHolder relies on this
 * order: a country row, then a section header.
 */
enum class RegionPickerItemType {
    ITEM,
    SECTION
}
