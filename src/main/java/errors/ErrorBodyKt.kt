package errors

import app.api.response.ErrorBody

/**
 * The text to show for an API error: its message, else its validation messages one per line;
 * null when it has neither.
 */
fun ErrorBody.getErrorMessage(): String? =
    message?.takeIf { it.isNotBlank() }
        ?: getValidation()?.values?.takeIf { it.isNotEmpty() }?.joinToString("\n")
