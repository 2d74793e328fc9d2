/*
 * Gives navigation fragments a view model of the subclass's class, built on first use by the
 * factory and given this fragment's NavController.
 */
package com.caldarel.android.ui.common

import androidx.navigation.fragment.NavHostFragment
import com.caldarel.android.ui.common.BaseViewModel

abstract class NavBaseFragment<VM : BaseViewModel> : BaseFragment() {

    /**
     * Read only on the main thread, once the fragment sits in a navigation host, since
     * findNavController fails otherwise.
     */
    protected val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        if (_viewModel == null) {
            val viewModel = getNewViewModel()
            viewModel.attachNavController(NavHostFragment.findNavController(this))
            this._viewModel = viewModel
        }
        _viewModel!!
    }


    abstract fun getViewModelClass(): Class<VM>

    private var _viewModel: VM? = null

    private fun getNewViewModel(): VM {
        return viewModelFactory.create(getViewModelClass()) as VM
    }
}
