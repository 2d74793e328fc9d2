/*
 * Builds the argument Bundle for the activation screen around an e-mail link; the outer class only
 * scopes Builder and the key.
 */
package app.activation

import android.os.Bundle

/**
 * The arguments of the activation screen (ProfileAuthConfirmFragment), made from the link in the
 * activation e-mail.
 */
class ActivationRequest private constructor() {

    class Builder(private val link: String) {
        private val arguments = Bundle()

        /**
         * The screen starts the activation only when its arguments carry the link.
         */
        fun options(): Builder = apply { arguments.putString(ARG_ACTIVATE_LINK, link) }

        /**
         * Returns a copy of the arguments; if options was never called, the copy has no entries.
         */
        fun build(): Bundle = Bundle(arguments)
    }

    companion object {
        const val ARG_ACTIVATE_LINK = "activate_link"
    }
}
