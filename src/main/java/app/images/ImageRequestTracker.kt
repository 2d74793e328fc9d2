/*
 * Holds the front screen's Glide request manager through a weak reference, so the tracker never
 * keeps a closed screen alive. Passing null simply stores an empty reference.
 */
package app.images

import com.bumptech.glide.RequestManager
import java.lang.ref.WeakReference

/**
 * The image requests of the screen in front: each BaseFragment sets its own on resume.
 */
object ImageRequestTracker {
    private var current = WeakReference<RequestManager>(null)

    fun setCurrent(requests: RequestManager?) {
        current = WeakReference(requests)
    }
}
