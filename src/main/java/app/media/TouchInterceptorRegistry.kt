package app.media

/**
 * The same instance passed to addInterceptor identifies the interceptor for removeInterceptor.
 */
interface TouchInterceptorRegistry {

    /**
     * Adds a touch interceptor.
     *
     * @param touchInterceptor touch interceptor to add [TouchInterceptor]
     */
    fun addInterceptor(touchInterceptor: TouchInterceptor)

    /**
     * Removes a touch interceptor.
     *
     * @param touchInterceptor touch interceptor to remove [TouchInterceptor]
     */
    fun removeInterceptor(touchInterceptor: TouchInterceptor)
}
