package media

/**
 * The app's one Storage: AppModule provides a single instance for the whole process.
 */
class Storage
