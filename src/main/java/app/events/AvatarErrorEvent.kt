package app.events

/**
 * Posted when uploading the user's avatar failed.
 */
class AvatarErrorEvent
