/*
 * View model holding a field-injected repository; reading it before injection throws.
 */
package app.viewmodel.injected

import app.push3.PushPopupCtaVmc
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject

class RepositoryViewModel @Inject constructor(
) : BaseViewModel() {

    @Inject
    lateinit var repository: PushPopupCtaVmc
}
