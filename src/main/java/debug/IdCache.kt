/*
 * Holds one id in memory, null until put; it is volatile so other threads see writes.
 */
package debug

/**
 * The device id, once read, so later requests for it need not read storage.
 */
object IdCache {
    @Volatile
    private var id: String? = null

    fun put(id: String) {
        this.id = id
    }

    fun get(): String? = id
}
