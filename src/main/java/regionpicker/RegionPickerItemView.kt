package regionpicker

/**
 * A region row of the region picker list (flag, country name and dialling code).
 */
interface RegionPickerItemView : lists.ItemViewHolder
