/*
 * Runs pending one-shot handlers when the list reports a new last fully visible position. Each
 * report is launched on Dispatchers.Default through mutex.afterPrevious, and showItem looks up the
 * item, runs the first handler that matches it and then removes that handler. visibleFlow is true
 * while any handler is still pending; it is updated under the handlers lock on every add, remove
 * or clear.
 */
package app.list.visibility

import app.media.SingleRunner
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.injection.ItemProvider

class ItemShowUseCase(
    private val executeScope: CoroutineScope,
    private val provider: ItemProvider
) : LastCompletelyVisibleListener {

    private val mutex = SingleRunner()
    private val handlers = LinkedList<ItemShowHandler>()
    private val visibleState = MutableStateFlow(false)
    val visibleFlow: StateFlow<Boolean> = visibleState

    private fun showItem(position: Int) {
        provider.getItem(position)?.let { item ->
            val handler = synchronized(handlers) { handlers.firstOrNull { it.matches(item) } }
            if (handler != null) {
                handler.handle()
                synchronized(handlers) {
                    handlers.remove(handler)
                    updateVisibility()
                }
            }
        }
    }

    fun addHandler(item: ItemShowHandler) {
        synchronized(handlers) {
            handlers.add(item)
            updateVisibility()
        }
    }

    fun clearHandlers() {
        synchronized(handlers) {
            handlers.clear()
            updateVisibility()
        }
    }

    private fun updateVisibility() {
        visibleState.value = handlers.isNotEmpty()
    }

    override fun onLastCompletelyVisible(position: Int) {
        executeScope.launch(Dispatchers.Default) {
            mutex.afterPrevious {
                showItem(position)
            }
        }
    }
}
