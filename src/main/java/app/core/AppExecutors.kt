/*
 * Holds five executors for disk, network, main-thread and background work; the injected
 * no-argument constructor builds them, and the primary constructor lets callers supply their own.
 * Disk work goes either through a single thread gated on a device-level check or straight to
 * another single thread, network work gets three threads, background work two, and main-thread
 * tasks are posted to the main looper.
 */
package app.core

import android.os.Handler
import android.os.Looper
import com.caldarel.android.App
import com.caldarel.android.utils.AndroidUtils
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Global executor pools for the whole application.
 */
@Singleton
class AppExecutors(
    val diskIOSafe: Executor,
    val diskIOUnsafe: Executor,
    networkIO: Executor,
    mainThread: Executor,
    backgroundThread: Executor
) {

    val mainThread: Executor
    private val networkIO: Executor
    val backgroundThread: Executor

    init {
        this.backgroundThread = backgroundThread
        this.networkIO = networkIO
        this.mainThread = mainThread
    }

    @Inject constructor() : this(
        diskIOSafe = GatedExecutor(),
        diskIOUnsafe = Executors.newSingleThreadExecutor(),
        networkIO = Executors.newFixedThreadPool(3),
        mainThread = MainThreadExecutor(),
        backgroundThread = Executors.newFixedThreadPool(2)
    )

    /**
     * The level is read again on every execute call, so the gate can change between tasks;
     * accepted tasks run one at a time in submission order.
     */
    private class GatedExecutor : Executor {
        private val executor = Executors.newSingleThreadExecutor()
        override fun execute(command: Runnable) {
            // Tasks are dropped unless the reported level is above 4
            if (AndroidUtils.getDeviceLevel(App.getContext()) > 4) {
                executor.execute(command)
            }
        }
    }

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // post queues the command on the main thread instead of running it inline, even when
            // execute is already called from the main thread.
            mainThreadHandler.post(command)
        }
    }
}
