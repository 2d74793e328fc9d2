/*
 * Shows the account deletion screen. A tap on the progress button opens a confirmation dialog, but
 * only when the network is available, and the dialog's positive button asks DeleteUserViewModel to
 * delete the user. The fragment observes two values from the view model. It pushes the process
 * state into the binding, and the deleted flag restarts the main screen. The binding is read
 * through a FragmentScopedValue holder whose value is nullable, so a state update is skipped when
 * the holder has no binding.
 */
package com.caldarel.android.ui.screens.profile.delete

import app.profile.DeleteUserViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.injection.BaseFragment
import app.binding.ProcessStateBinding
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.widget.dialog.WLAlertDialog
import app.extensions.whenNetworkAvailable
import app.core.FragmentScopedValue

class ProfileDeleteFragment : BaseFragment() {
    private lateinit var bindingHolder: FragmentScopedValue<ProcessStateBinding>

    private val viewModel by viewModels<DeleteUserViewModel> { viewModelFactory }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // not when the fragment is.
        viewModel.processState.observe(viewLifecycleOwner, this::bindProcessState)
        // Once the profile is gone the main screen starts again as a guest's, as log out leaves it.
        viewModel.deleted.observe(viewLifecycleOwner) { if (it) Navigator.restartMainScreen(requireActivity()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        val binding = DataBindingUtil.inflate<ProcessStateBinding>(inflater, R.layout.fragment_profile_delete, container, false)


        binding.progressButton.setOnClickListener(::handleDeleteClick)

        bindingHolder = FragmentScopedValue(this, binding)

        prepareToolbar(binding.toolbarComponent.toolbar, getString(R.string.profile_deleteaccount_title))

        return binding.root
    }

    private fun bindProcessState(state: BaseViewModel.ProcessViewModelState?) {
        bindingHolder.value?.setProcessState(state)
    }

    private fun handleDeleteClick(view: View) {
        whenNetworkAvailable {
            showDeleteConfirmation()
        }
    }

    private fun showDeleteConfirmation() {
        WLAlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.profile_deleteaccount_title)
            setMessage(R.string.delete_user_confirmation_message)
            // Only this button starts the deletion, and the dialog is dismissed right after the
            // request is sent.
            setPositiveButton(R.string.delete_profile_action) { dialog ->
                viewModel.deleteUser()
                dialog.dismiss()
            }
            build()
        }
    }
}
