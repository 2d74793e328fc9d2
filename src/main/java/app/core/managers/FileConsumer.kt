/*
 * Declares the single callback through which a chosen file is passed on.
 */
package app.core.managers

import java.io.File

/**
 * Takes a file the user picked and sends it on; the profile editor hands the new avatar here.
 */
interface FileConsumer {
    fun onFileReady(file: File)
}
