/*
 * Carries a share's analytics label through a Parcel.
 */
package com.caldarel.android.utils.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * The analytics label of a share to VK, carried through the share dialog.
 */
class VkShareEvent(val label: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(label)

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<VkShareEvent> {
            // A null string read back becomes empty, so label is never null.
            override fun createFromParcel(source: Parcel) = VkShareEvent(source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<VkShareEvent>(size)
        }
    }
}
