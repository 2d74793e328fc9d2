package media

/**
 * The app's one request counter: AppModule provides a single instance to every injection site.
 */
class RequestCounter
