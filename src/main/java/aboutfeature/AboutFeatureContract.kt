package aboutfeature

/**
 * View contract of the about-feature page. The page only shows its two texts, so the contract
 * adds nothing a presenter could call.
 */
interface AboutFeatureContract
