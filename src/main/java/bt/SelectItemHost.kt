package bt

/**
 * View contract of the select-item page. The presenter reads the page's views through the field
 * accessors, so the contract adds nothing a presenter could call.
 */
interface SelectItemHost
