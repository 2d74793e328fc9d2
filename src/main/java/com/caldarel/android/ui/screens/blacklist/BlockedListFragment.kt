/*
 * Screen that lists blocked users from BlockedUsersViewModel. onCreateView inflates the list
 * binding, routes both swipe-refresh and the states view's repeat button to viewModel.retry, and
 * stores the binding in a fragment-scoped holder. onActivityCreated then observes the view model:
 * each delivered list gets a new CompositeAdapter, and each process state goes to the binding. The
 * observers read bindingHolder, a lateinit set in onCreateView, so they depend on that call order.
 */
package com.caldarel.android.ui.screens.blacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.injection.BaseFragment
import app.ui.blockedusers.BlockedUsersListDelegate
import app.ui.blockedusers.BlockedUsersViewModel
import com.caldarel.android.R
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import app.core.FragmentScopedValue
import app.binding.ListScreenBinding
import app.extensions.bindWeak
import ui.listdelegates.SkeletonDelegate

class BlockedListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built through the viewModelFactory supplied by BaseFragment.
     */
    private val viewModel by viewModels<BlockedUsersViewModel> { viewModelFactory }

    private lateinit var bindingHolder: FragmentScopedValue<ListScreenBinding>
    private var adapterHolder: FragmentScopedValue<CompositeAdapter>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        val binding = ListScreenBinding.inflate(inflater, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.swipeRefresh.setOnRefreshListener(this)

        binding.statesView.apply {
            showEmptyContent = true
            setRepeatClickListener(::onRepeatClicked)
        }

        // The binding is only reached through this holder, whose value can be null, so later
        // readers use safe calls.
        bindingHolder = bindWeak(binding)

        prepareToolbar(binding.toolbarComponent.toolbar, getString(R.string.screen_bloked_users_title))

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null emissions are ignored; every non-null list replaces the whole adapter rather than
        // updating the old one.
        viewModel.adapterLiveData.observe(viewLifecycleOwner) { it?.let(::showList) }

        viewModel.processState.observe(viewLifecycleOwner) { state ->
            bindingHolder.value?.setProcessState(state)
        }
    }

    private fun showList(list: PageAdapterList) {
        // If the binding is no longer available, the delivered list is dropped.
        bindingHolder.value?.recyclerView?.let { view ->
            val adapter = CompositeAdapter(list)
            // The delegate gets the view model as its action listener and prepares its cache for
            // this RecyclerView before the adapter is attached.
            adapter.addDelegate(BlockedUsersListDelegate(requireContext(), view).apply {
                setActionListener(viewModel)
                initCache(view)
            })
            adapter.addDelegate(SkeletonDelegate(R.layout.skeleton_blocked_user))
            view.adapter = adapter

            adapterHolder = bindWeak(adapter)
        }
    }

    private fun onRepeatClicked() {
        viewModel.retry()
    }

    /**
     * Pull-to-refresh and the repeat button share the same retry path.
     */
    override fun onRefresh() {
        onRepeatClicked()
    }

}
