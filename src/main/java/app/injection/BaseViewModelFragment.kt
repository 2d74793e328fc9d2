/*
 * Fragment base that builds its view model through the injected factory on first access and
 * forwards lifecycle events to it: pause and resume, saving and restoring state, and attaching the
 * NavController between onStart and onStop. Subclasses supply viewModelClass. The factory is
 * lateinit and injected during attach, so the view model must not be touched before that.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.caldarel.android.ui.common.BaseViewModel

abstract class BaseViewModelFragment<VM : BaseViewModel> : BaseFragment() {
    private var createdViewModel: VM? = null

    /**
     * Uses no synchronisation, so it must be accessed from the main thread only.
     */
    private val _viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        if (createdViewModel == null) {
            createdViewModel = createViewModel()
        }
        createdViewModel!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // Unchecked: assumes the factory returns an instance of viewModelClass.
        return viewModelFactory.create(viewModelClass) as VM
    }


    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        viewModel.attachNavController(NavHostFragment.findNavController(this))
    }

    override fun onStop() {
        super.onStop()
        viewModel.detachNavController()
    }

    /**
     * restoreState runs only when a saved bundle exists, which means on recreation.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState)
        }
    }


    protected val viewModel: VM get() = _viewModel

    abstract val viewModelClass: Class<VM>

}
