package y6

import androidx.recyclerview.widget.RecyclerView

/** The list's state (RecyclerView.State) under the name some callers give it. */
typealias r0_2 = RecyclerView.State
