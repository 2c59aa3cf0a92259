package locationpolicy

/**
 * A page that shows the location policy (the select-channels page). Its views are read through the page's lazy fields, so the contract adds nothing a presenter could call.
 */
interface LocationPolicyOwner
