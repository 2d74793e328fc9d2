/*
 * A LazyAnnotations whose isEmpty is always false, so callers never see it as empty.
 */
package lazy

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class NeverEmptyLazyAnnotations(
    storageManager: StorageManager,
    compute: () -> List<AnnotationDescriptor>
) : LazyAnnotations(storageManager, compute) {
    /**
     * Answers without running compute.
     */
    override fun isEmpty() = false
}
