package app.core.managers

/**
 * A process-wide holder that App creates once, in its companion.
 */
class SparseObjectCache
