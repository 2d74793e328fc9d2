package common

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes

/**
 * Shows each choice as the text of one row inflated from [resource].
 */
class ChoiceAdapter(
    context: Context,
    @LayoutRes resource: Int,
    choices: List<String>
) : ArrayAdapter<String>(context, resource, choices)
