package app.ui.events

/**
 * Posted once a new account is set up.
 */
class AccountCreatedEvent
