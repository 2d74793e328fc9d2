/*
 * Shows a dialog telling the user whether an answer was right or wrong, with optional text and an
 * optional image loaded through Glide. The constructor values feed onBindView, which picks the
 * matching background, icon and label, hides the title when text is null or empty, and hides the
 * image when it is null. The close button dismisses the dialog, and onDismiss then notifies the
 * listener after the base class has handled the dismissal. Callers build and display the dialog
 * through the companion show method, which returns the instance.
 */
package answer

import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ScrollContentBinding
import com.caldarel.android.R
import com.caldarel.android.ui.widget.dialog.BaseDialogFragment
import com.caldarel.android.utils.AndroidUtils
import com.bumptech.glide.Glide

class AnswerDialog(
    private val listener: DismissListener,
    private val isRight: Boolean,
    private val text: String?,
    private val image: String?
) : BaseDialogFragment<ScrollContentBinding>() {

    override fun onBindView(binding: ScrollContentBinding) {
        if (isRight) {
            binding.resultContainer.setBackgroundResource(R.drawable.bg_answer_right)
            binding.resultIcon.setImageResource(R.drawable.ico_answer_right)
            binding.resultText.setText(R.string.right)
        } else {
            binding.resultContainer.setBackgroundResource(R.drawable.bg_answer_wrong)
            binding.resultIcon.setImageResource(R.drawable.ico_answer_wrong)
            binding.resultText.setText(R.string.wrong)
        }
        binding.answerTitle.visibility = if (!TextUtils.isEmpty(
                text
            )
        ) View.VISIBLE else View.GONE
        binding.answerTitle.text = text
        binding.answerImage.visibility = if (image != null) View.VISIBLE else View.GONE
        // Glide runs only when image is non-null, and an empty image string still makes the view
        // visible and is passed to load.
        if (binding.answerImage.visibility == View.VISIBLE) {
            with(Glide.with(binding.answerImage)) {
                load(image).fitCenter().into(binding.answerImage)
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismissed()
    }

    /**
     * 16 dp, converted to pixels.
     */
    override val horizontalPadding get() = AndroidUtils.dpToPx(16f)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScrollContentBinding.inflate(inflater, container, false)

    companion object {
        // Returns the dialog it has shown.
        fun show(
            listener: DismissListener,
            isRight: Boolean,
            text: String?,
            image: String?
        ): AnswerDialog {
            val dialog = AnswerDialog(listener, isRight, text, image)
            BaseDialogFragment.show(dialog)
            return dialog
        }
    }

    interface DismissListener {
        fun onDismissed()
    }
}
