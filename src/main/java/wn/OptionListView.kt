package wn

import fk.Option

/** A list of options that marks the picked one; null marks none. */
interface OptionListView {
    fun bind(option: Option?)
}
