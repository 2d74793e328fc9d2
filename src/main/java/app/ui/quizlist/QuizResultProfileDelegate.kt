/*
 * Adapter delegate for ListType.QuizResultProfile items that inflates item_text and binds each
 * item's profile through its ViewHolder. The holder treats title, image and description
 * separately. It hides each view whose value is missing, so the row shows only what the profile
 * provides.
 */
package app.ui.quizlist

import android.view.View
import app.binding.ItemTextBinding
import app.injection.BaseViewHolder
import app.media.ImageLoader
import app.core.ListItem
import app.resultitems.ProfileItem as QuizResultProfileItem
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.utils.AndroidUtils
import ui.listdelegates.BaseAdapterDelegate

class QuizResultProfileDelegate : BaseAdapterDelegate<View, QuizResultProfileItem, QuizResultProfileDelegate.QuizResultProfileViewHolder>() {

    override fun createViewHolder(view: View): QuizResultProfileViewHolder {
        val binding = ItemTextBinding.bind(view)
        return QuizResultProfileViewHolder(binding)
    }

    override fun layoutResId() = R.layout.item_text


    override fun isForItem(item: ListItem): Boolean {
        return item.type === ListType.QuizResultProfile
    }

    class QuizResultProfileViewHolder(
        private val binding: ItemTextBinding
    ) : BaseViewHolder<QuizResultProfileItem>(binding.root) {

        override fun onBind(model: QuizResultProfileItem) {
            val resultProfile = model.profile
            // A null or empty title sets the view to GONE so that it takes no space. A reused
            // holder must set VISIBLE again when a later profile has a title, which is why both
            // branches set the visibility.
            if (resultProfile.title != null && resultProfile.title.isNotEmpty()) {
                binding.title.visibility = View.VISIBLE
                binding.title.text = resultProfile.title
            } else {
                binding.title.visibility = View.GONE
            }

            // Only a null image hides the view. An image object is always passed on with its url,
            // whatever that url holds.
            if (resultProfile.image != null) {
                binding.img.visibility = View.VISIBLE
                // The image is loaded square, not circular, and sized at 24 dp converted to
                // pixels.
                ImageLoader.loadImageToView(
                    binding.img,
                    resultProfile.image.url,
                    isCircle = false,
                    imageSizePx = AndroidUtils.dpToPx(24f)
                )
            } else {
                binding.img.visibility = View.GONE
            }

            // The description uses the same rule as the title: null or empty hides it.
            if (resultProfile.description != null && resultProfile.description.isNotEmpty()) {
                binding.desc.visibility = View.VISIBLE
                binding.desc.text = resultProfile.description
            } else {
                binding.desc.visibility = View.GONE
            }
        }

    }
}
