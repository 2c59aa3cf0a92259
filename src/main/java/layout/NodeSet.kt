package layout

import java.util.TreeSet

/** Layout nodes kept sorted, e.g. by depth. */
typealias NodeSet = TreeSet<LayoutNode>
