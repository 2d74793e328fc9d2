package app.api

import com.vk.api.sdk.requests.VKRequest

class WallPostRequest(
    link: String
) : VKRequest<Any>("wall.post") {

    /**
     * Runs after the VKRequest constructor has received "wall.post".
     */
    init {
        addParam("attachments", link)
    }
}
