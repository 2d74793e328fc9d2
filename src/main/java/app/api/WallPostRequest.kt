package app.api

import pa.b_2

class WallPostRequest(
    link: String
) : b_2<Any>("wall.post") {

    /**
     * Runs after the b_2 constructor has received "wall.post".
     */
    init {
        c("attachments", link)
    }
}
