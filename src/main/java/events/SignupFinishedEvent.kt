package events

/**
 * Posted when sign-up is complete.
 */
class SignupFinishedEvent
