package je

/** The load-state type under this package name; every [common.ComponentState] is one. */
interface LoadState
