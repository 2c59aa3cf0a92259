package regionpicker

/**
 * A section header row of the region picker list.
 */
interface RegionPickerSectionView
