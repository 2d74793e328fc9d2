@file:JvmName("SharingKt")

package com.caldarel.android.core.model

// Falls back to the generic link when the network-specific one is missing or blank
fun Sharing.getLink(type: SharingType) =
    when (type) {
        SharingType.Link -> link
        SharingType.Facebook -> facebook
        SharingType.Vk -> vkontakte
        SharingType.Twitter -> twitter
        SharingType.WhatsApp -> whatsapp
        SharingType.Telegram -> telegram
        SharingType.Pinterest -> pinterest
        SharingType.Odnoklassniki -> odnoklassniki
    }.let {
        // The result is still null when link itself is null, so callers must handle that.
        if (it.isNullOrBlank()) {
            link
        } else {
            it
        }
    }
