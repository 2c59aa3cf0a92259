package uz

/**
 * The sync-time page. Its views and exit state are read through the page itself (see ViewModelSelector), so the contract adds nothing a presenter could call.
 */
interface SyncTimeHost
