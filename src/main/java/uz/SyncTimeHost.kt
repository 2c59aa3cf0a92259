package uz

/**
 * The sync-time page, the view its presenter (app.order3.TimeZoneScreen) is attached to. Its views and exit state are read through the page itself (see ViewModelSelector), so the contract adds nothing a presenter could call.
 */
interface SyncTimeHost : app.screens.AttachedView
