/*
 * Shows a user's profile screen with a header, a status view, a tab strip and a paged list, all
 * driven by the view model. onCreate hands the navigation user id to the view model, onCreateView
 * builds the binding, tabs and toolbar, and onActivityCreated subscribes to the view model's
 * LiveData. Those updates bind the header, show or hide the status placeholder, select tabs and
 * rebuild the list adapter. View-scoped objects are held through bindWeak holders, so callbacks
 * read them through `.value?` and skip their work once the value is gone. EventBus registration
 * lasts from onViewCreated to onDestroyView, and the options menu stays hidden until a user that
 * is not deleted arrives.
 */
package com.caldarel.android.ui.screens.profile.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.article.ArticleListItem
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.User
import com.caldarel.android.core.model.UserStatus
import com.caldarel.android.core.model.status
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.screens.profile.user.delegates.CommentsUserAdapterDelegate
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.widget.empty.EmptyItemDelegate
import com.google.android.material.tabs.TabLayout
import app.core.managers.RemoteConfigManager
import app.binding.ProfileScreenBinding
import app.binding.UserStatusBinding2
import app.article.blocks.ErrorDelegate
import events.TopListEvent
import app.extensions.bindWeak
import app.core.FragmentScopedValue
import ui.listdelegates.LoadingDelegate
import ui.listdelegates.SkeletonDelegate
import menus.ProfileHelper
import app.injection.BaseFragment.ScreenInfo
import app.injection.BaseViewModelFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import profile.user.ProfileViewModel
import profile.ProfileFragmentArgs
import app.storage2.UserStorage
import app.api.ApiService
import app.media.Throttler
import javax.inject.Inject

class ProfileFragment : BaseViewModelFragment<ProfileViewModel>(), TabLayout.OnTabSelectedListener {
    /**
     * Nav args are parsed lazily from the fragment's arguments on first access, which happens in
     * onCreate.
     */
    val sharedViewModel: ProfileFragmentArgs
            by NavArgsLazy(ProfileFragmentArgs::class, ArgumentsProvider(this))

    /**
     * Supplies the bundle to NavArgsLazy and throws IllegalStateException when the fragment has no
     * arguments, so the screen cannot start without its user id.
     */
    private class ArgumentsProvider(private val fragment: Fragment): () -> Bundle {
        override fun invoke(): Bundle {
            return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }

    @Inject
    lateinit var profileRepository: ApiService
    @Inject
    lateinit var mProfileMenuManager: ProfileHelper
    @Inject
    lateinit var mUserStorage: UserStorage
    @Inject
    lateinit var navigator: RemoteConfigManager
    /**
     * Built with 1000 and used only to throttle the screen-view analytics in onPostResumeSetup.
     */
    private val clickDebouncer = Throttler(1000)

    private lateinit var bindingHolder: FragmentScopedValue<ProfileScreenBinding>
    /**
     * Stays null until showStatusView inflates the status stub the first time.
     */
    private var statusBindingHolder: FragmentScopedValue<UserStatusBinding2>? = null
    private lateinit var layoutManagerHolder: FragmentScopedValue<LinearLayoutManager>
    /**
     * Stays null until the first page list is bound, so read-state changes before that are
     * ignored.
     */
    private var articleAdapterHolder: FragmentScopedValue<ArticleListItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate, before any view exists, so the view model has its arguments
        // before onCreateView asks isMyProfile.
        viewModel.initUser(sharedViewModel.userId)
    }

    override fun createScreenInfo(): ScreenInfo {
        return ScreenInfo(stickyBannerAvailable = true)
    }

    override val viewModelClass: Class<ProfileViewModel>
        get() = ProfileViewModel::class.java

    /**
     * The own profile always gets its menu. Another user's menu is inflated and handed to
     * ProfileHelper only with a stored token and a loaded user; otherwise the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        if (viewModel.isMyProfile) {
            inflater.inflate(R.menu.menu_own_profile, menu)
        } else {
            val user = viewModel.currentUser
            if (mUserStorage.hasToken() && user != null) {
                inflater.inflate(R.menu.menu_other_profile, menu)
                mProfileMenuManager.attach(user, menu)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ProfileScreenBinding>(inflater, R.layout.fragment_profile, container, false)

        val layoutManager = LinearLayoutManager(context)
        // onPause reads this holder to save the scroll position.
        layoutManagerHolder = bindWeak(layoutManager)
        binding.postsList.layoutManager = layoutManager
        (binding.postsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.tabs.addOnTabSelectedListener(this)

        bindingHolder = bindWeak(binding)

        binding.statesView.setRepeatClickListener(LoadProfileFunction(this))
        binding.toolbar.overflowIcon = ContextCompat.getDrawable(requireContext(), if (viewModel.isMyProfile) R.drawable.ic_settings else R.drawable.ic_more)

        binding.avatar.setOnClickListener {
            openEditProfile(it)
        }

        // Tabs are added with selected = false, so adding them fires no onTabSelected. The indices
        // depend on ownership: own profile has Bookmarks 0, Comments 1, Likes 2; other profiles
        // have Comments 0, Likes 1.
        selectTabsFor(binding.tabs)

        bindingHolder.value?.premium = viewModel.isMyProfile

        prepareToolbar(binding.toolbar)
        // Kept off until onUserChanged sees a user whose status is not Deleted.
        setHasOptionsMenu(false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with register in onViewCreated; EventBus throws if the same subscriber registers
        // twice, so each view registers once.
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> Navigator.openProfileSettings()
            R.id.subscribe -> viewModel.openPayment(requireContext())
            R.id.menu_user_report -> {
                Analytics.UserBehaviour.trackReportUserClick()
                viewModel.showReportDialog(requireContext())
            }
            R.id.action_logout -> viewModel.onSignOutClick()
            R.id.menu_user_block -> viewModel.showBlockConfirm(requireContext())
            R.id.menu_user_unblock -> viewModel.unblockUser()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        // Saves the first fully visible item, or -1 when none is fully visible or the layout
        // manager is gone.
        viewModel.setPendingRefresh(layoutManagerHolder.value?.findFirstCompletelyVisibleItemPosition() ?: -1)
    }

    /**
     * Called on the main thread only while a view exists. It scrolls the list to position 0 and
     * expands the app bar with animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopList(event: TopListEvent) {
        bindingHolder.value?.postsList?.scrollToPosition(0)
        bindingHolder.value!!.appBar.setExpanded(true, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * The avatar click logs an analytics event and navigates back through Navigator.goBack.
     */
    private fun openEditProfile(view: View) {
        Analytics.ContentInteraction.trackContentClosedAppHeader()
        Navigator.goBack(this)
    }

    private fun loadProfile() {
        viewModel.refreshUser()
    }

    /**
     * The ViewStub is inflated at most once and its binding is kept. Later calls only update the
     * status and make it visible.
     */
    private fun showStatusView(status: UserStatus) {
        bindingHolder.value?.apply {
            if (!placeholder.isInflated) {
                val binding = DataBindingUtil.bind<UserStatusBinding2>(placeholder.viewStub!!.inflate()!!)
                statusBindingHolder = bindWeak(binding!!)
            }

            statusBindingHolder?.value?.apply {
                setStatus(status)
                root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The status is written to the main binding first. Default hides the status view; any other
     * status shows it.
     */
    private fun applyStatus(status: UserStatus) {
        bindingHolder.value?.let {
            it.userStatus = status
        }

        when (status) {
            UserStatus.Default -> hideStatusView()
            else -> showStatusView(status)
        }
    }

    private class LoadProfileFunction(private val fragment: ProfileFragment): () -> Unit {
        override fun invoke() {
            fragment.loadProfile()
        }
    }

    /**
     * Does nothing when the stub was never inflated.
     */
    private fun hideStatusView() {
        statusBindingHolder?.value?.apply {
            root.visibility = View.GONE
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    /**
     * The view model feeds this index back through tabPosition, and onTabIndexSelected selects the
     * same tab again. That lands in the empty onTabReselected, so it does not loop.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        viewModel.selectTabByIndex(tab.position)
    }

    /**
     * Runs after onCreateView, so the binding holder exists. Every observer uses
     * viewLifecycleOwner and stops with the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel(viewModel)

        viewModel.observeUser().observe(viewLifecycleOwner) {
            user -> user?.let {
                onUserChanged(user)
            }
        }

        viewModel.processState.observe(viewLifecycleOwner) {
            onProcessStateChanged(it)
        }

        viewModel.tabPosition.observe(viewLifecycleOwner) {
            onTabIndexSelected(it)
        }

        viewModel.pageAdapterLive.observe(viewLifecycleOwner) {
            list -> onPagesChanged(list)
        }

        viewModel.articleReadStateEnable.observe(viewLifecycleOwner) {
            value -> onReadStateChanged(value)
        }
    }

    /**
     * Rebuilds the whole list only when the flag actually changes and an adapter exists; bindPages
     * reads the current value itself.
     */
    private fun onReadStateChanged(value: Boolean?) {
        val adapter = articleAdapterHolder?.value

        if (adapter != null && adapter.readStateEnable != value) {
            adapter.readStateEnable = value!!

            bindingHolder.value?.postsList?.adapter?.notifyDataSetChanged()
        }
    }

    private fun onPagesChanged(list: PageAdapterList?) {
        list?.let { pages ->
            bindPages(pages)
        }
    }

    private fun onProcessStateChanged(processState: BaseViewModel.ProcessViewModelState?) {
        bindingHolder.value?.processState = processState
    }

    /**
     * A tabPosition index of 3, for example, selects nothing because getTabAt returns null.
     */
    private fun onTabIndexSelected(index: Int?) {
        bindingHolder.value?.let {
            it.tabs.getTabAt(index!!)?.select()
        }
    }

    /**
     * The header is bound only for Default users; other statuses show the status view and leave
     * the header unchanged. invalidateOptionsMenu makes onCreateOptionsMenu run again with the
     * loaded user.
     */
    private fun onUserChanged(user: User?) {
        user?.let {
            applyStatus(it.status)

            when (it.status) {
                UserStatus.Default -> {
                    bindingHolder.value?.let {value ->
                        value.header.bind(user, viewModel.isMyProfile)
                    }
                }
                else -> {}
            }

            setHasOptionsMenu(user.status != UserStatus.Deleted)
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * The Bookmarks tab exists only on the own profile, so the same index refers to different tabs
     * for own and other profiles.
     */
    private fun selectTabsFor(layout: TabLayout) {
        if (viewModel.isMyProfile) {
            layout.newTab()
                .setIcon(R.drawable.ic_book)
                .setTag(ProfileTabType.Bookmarks)
                .let {
                    layout.addTab(it, false)
                }
        }

        layout.newTab()
            .setIcon(R.drawable.ic_message)
            .setTag(ProfileTabType.Comments)
            .let {
                layout.addTab(it, false)
            }

        layout.newTab()
            .setIcon(R.drawable.ic_heart_2)
            .setTag(ProfileTabType.Likes)
            .let {
                layout.addTab(it, false)
            }
    }

    /**
     * Each new page list creates a fresh ArticleListItem and CompositeAdapter and replaces the
     * previous holder. Read state starts from the LiveData value, or false when it is unset.
     */
    private fun bindPages(list: PageAdapterList) {
        bindingHolder.value?.postsList?.let { view ->
            // Fails fast when the fragment is no longer attached
            requireContext()
            val adapter = ArticleListItem(viewModel, viewModel.articleReadStateEnable.value ?: false)
            articleAdapterHolder = bindWeak(adapter)

            val compositeAdapter = CompositeAdapter(list).apply {
                addDelegate(CommentsUserAdapterDelegate())
                // The header over the recommendations that an empty tab shows.
                addDelegate(EmptyItemDelegate())
                addDelegate(adapter)
                addDelegate(LoadingDelegate())
                addDelegate(SkeletonDelegate(R.layout.skeleton_list_item_article))
                // Retry from an error row asks this page list to repeat its request.
                addDelegate(ErrorDelegate(RequestRepeatFunction(list)))
            }

            view.adapter = compositeAdapter
        }
    }

    /**
     * Logs the own-profile or other-profile screen view, limited by clickDebouncer.
     */
    override fun onPostResumeSetup() {
        clickDebouncer.runThrottled {
            if (viewModel.isMyProfile) {
                Analytics.ScreenAnalytics.trackProfileScreen()
            } else Analytics.ScreenAnalytics.trackOtherProfileScreen()
        }
    }

    /**
     * Keeps a reference to the list being shown, so a retry repeats that list's request.
     */
    private class RequestRepeatFunction(private val list: PageAdapterList): () -> Unit {
        override fun invoke() {
           list.requestRepeat()
        }
    }
}
