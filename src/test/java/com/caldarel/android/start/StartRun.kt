/*
 * Runs the whole start walk once under native graphics, so the shown screens can be drawn, and
 * writes each screen's texts and image to target/start relative to the working directory.
 */
package com.caldarel.android.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The start command (see the README): mvn -B test -Dtest=StartRun. Not part of the test run (its
 * name is not a test's). Writes what each screen of the walk shows to target/start.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun start() {
        val start = AppStart()
        start.start()
        // The finally block stops the backend even when the walk throws.
        try {
            val out = File("target/start")
            start.walk(out)
            println("The screens are in " + out.absolutePath)
        } finally {
            start.stop()
        }
    }
}
