package app.injection

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.caldarel.android.ui.common.BaseViewModel

abstract class BaseViewModelFragment<VM : BaseViewModel> : BaseFragment() {
    private var viewModel: VM? = null

    /**
     * Created by the injected factory on first use. The lazy is not synchronized, so it must be
     * read from a single thread.
     */
    private val _viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        if (viewModel == null) {
            viewModel = createViewModel()
        }
        viewModel!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        val viewModelClass: Class<VM> = getViewModelClass()
        // Unchecked: assumes the factory returns an instance of getViewModelClass.
        return viewModelFactory.create(viewModelClass) as VM
    }


    override fun onPause() {
        super.onPause()
        getViewModel().onStop()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This may create the view model if it has not been used yet.
        getViewModel().saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The NavController is attached from onStart and detached in onStop.
        getViewModel().attachNavController(NavHostFragment.findNavController(this))
    }

    override fun onStop() {
        super.onStop()
        getViewModel().detachNavController()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores only when there is saved state, matching saveState in onSaveInstanceState.
        if (savedInstanceState != null) {
            getViewModel().restoreState(savedInstanceState)
        }
    }


    protected fun getViewModel(): VM = _viewModel

    abstract fun getViewModelClass(): Class<VM>

}
