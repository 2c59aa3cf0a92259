package wn

import fk.Option

/** A view that shows one option the driver can pick; null shows none. */
interface OptionView {
    fun bind(option: Option?)
}
