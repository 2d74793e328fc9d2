package events

/**
 * Posted when the user has signed in.
 */
class SignInEvent
