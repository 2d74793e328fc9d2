package com.caldarel.android.ui.screens.comment.list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.FragmentScopedValue
import app.extensions.bindFullscreen
import app.extensions.runOnMainDelayed
import app.extensions.setScrollFlags
import app.extensions.toLongArray
import app.extensions.bindWeak
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Comment
import com.caldarel.android.core.model.RequestPhotoSource
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.google.android.material.tabs.TabLayout
import app.binding.ChatScreenBinding
import app.media.ImageLoader
import app.ui.events.ErrorMessage
import app.core.managers.RemoteConfigManager
import app.media.ProgressManager
import metrics.UiMetrics
import app.article.ArticleListItem
import listitems.ArticleListItemDelegate
import ui.listdelegates.SkeletonDelegate
import app.injection.BaseViewModelFragment
import app.injection.BaseFragment
import java.io.File
import javax.inject.Inject
import pl.aprilapps.easyphotopicker.EasyImage
import com.tbruyelle.rxpermissions.RxPermissions
import org.greenrobot.eventbus.EventBus

class CommentsListFragment : BaseViewModelFragment<CommentsListViewModel>(),
    SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

	private lateinit var bindingHolder: FragmentScopedValue<ChatScreenBinding>
	private lateinit var adapterHolder: FragmentScopedValue<CompositeAdapter>
	private lateinit var mCommentDelegateHolder: FragmentScopedValue<CommentAdapter>
	
    @Inject
    lateinit var mRemoteConfigManager: RemoteConfigManager
	@Inject
	lateinit var mFullscreenManager: ProgressManager
	
    private var isActive: Boolean = false
    private var shouldExpandHeader = true
	val params: CommentsListFragmentArgs by navArgs()
	
	override val viewModelClass: Class<CommentsListViewModel>
		get() = CommentsListViewModel::class.java

	override fun onAttach(context: Context) {
		super.onAttach(context)
		
		// Starts loading from the navigation arguments as soon as the fragment is attached.
		viewModel.openScreen(params.articleId, params.pageCount, params.rubricId, params.openState)
    }
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View {
		val binding = ChatScreenBinding.inflate(inflater, container, false)
		binding.header.bindFullscreen(mFullscreenManager) { isResumed }
		binding.recycler.layoutManager = LinearLayoutManager(context)
		
		binding.states.setShowEmptyContent(true)
		binding.states.setHideContentState(0)
		binding.states.setRepeatClickListener(::onRepeatClicked)
		
		binding.background.setOnClickListener(::onOpenArticleClick)
		binding.typeTextField.setListener(viewModel)
		
		bindingHolder = bindWeak(binding)
		return binding.root
	}

    override fun onPause() {
        super.onPause()
        shouldExpandHeader = true
    }

    override fun onResume() {
        super.onResume()

        // Runs 250 ms after resume. An expand request that arrives before then clears
        // shouldExpandHeader, and this default expansion is skipped; onPause arms it again.
        runOnMainDelayed({
            if (shouldExpandHeader) {
	            val binding = bindingHolder.value
				mFullscreenManager.resetProgress()
				binding?.header?.setExpanded(true, true)
            }
        }, 250L)
    }
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
        viewModel.subscribedLiveData.observe(viewLifecycleOwner, ::onTabsVisibilityChangedSubscribed)
        viewModel.adapterLiveData.observe(viewLifecycleOwner, ::onCommentsListChanged)
		viewModel.sortIsAllLiveData.observe(viewLifecycleOwner, ::onHighlightChanged)
		viewModel.expandHeaderEvents.observe(viewLifecycleOwner, ::onHeaderExpandRequested)
		viewModel.scrollEvents.observe(viewLifecycleOwner, ::onCommentItemUpdated)
		viewModel.processState.observe(viewLifecycleOwner, ::onProcessStateChanged)
		viewModel.titleLiveData.observe(viewLifecycleOwner, ::onTitleChanged)
        viewModel.photoSourceEvents.observe(viewLifecycleOwner, ::onPhotoSourceChanged)
        viewModel.tabTitles.observe(viewLifecycleOwner, ::onTabsChanged)
        viewModel.hasPopularLiveData.observe(viewLifecycleOwner, ::onTabsVisibilityChanged)
		viewModel.sortTypeLiveData.observe(viewLifecycleOwner, ::selectTab)

		// The input observers are registered only when App.isLoggedIn is false, the same condition
		// that makes typeTextField visible below.
		if (!App.isLoggedIn) {
			viewModel.inputResetEvents.observe(viewLifecycleOwner, ::onInputReset)
			viewModel.sendingEvents.observe(viewLifecycleOwner, ::onSendingChanged)
			viewModel.errorEvents.observe(viewLifecycleOwner, ::onCommentSent)
			viewModel.inputStateEvents.observe(viewLifecycleOwner, ::onInputMessageStateChanged)
		}

		val binding = bindingHolder.value
		if (binding != null) {
			val loggedIn = App.isLoggedIn
			binding.notificationsBlock.isVisible = !loggedIn
			binding.toolbar.isVisible = loggedIn
			binding.toolbarDelimiter.isVisible = loggedIn
			binding.typeTextField.isVisible = loggedIn.not()
			
			if (loggedIn) {
				setupToolbar(binding.toolbar)
			}
		}
		
		setUpdatableData(viewModel)
	}
	
	// 5 = scroll | enterAlways
	private fun hides() {
		val binding = bindingHolder.value
		if (binding != null) {
			binding.title.setScrollFlags(5)
			// These views are shown only when logged in, so their flags are set only then.
			if (App.isLoggedIn) {
				binding.toolbar.setScrollFlags(5)
				binding.toolbarDelimiter.setScrollFlags(5)
				binding.notificationsBlock.setScrollFlags(5)
				binding.tabs.setScrollFlags(5)
			}
		}
	}
	
	private fun drops() {
		val binding = bindingHolder.value
		if (binding != null) {
			binding.title.setScrollFlags(0)
			if (App.isLoggedIn) {
				binding.toolbar.setScrollFlags(0)
				binding.toolbarDelimiter.setScrollFlags(0)
				binding.notificationsBlock.setScrollFlags(0)
				binding.tabs.setScrollFlags(0)
			}
		}
	}
	
	/**
	 * Each new list gets a new CompositeAdapter and CommentAdapter. Both are held in weak holders,
	 * so highlight and level updates reach only the current ones.
	 */
	private fun setupList(list: PageAdapterList) {
		val view = bindingHolder.value?.recycler
		if (view != null) {
			val context = requireContext()
			CommentAdapter(context, viewModel, viewModel::onClickPopularComment, view).also {
				mCommentDelegateHolder = bindWeak(it)
				CompositeAdapter(list).apply {
					addDelegate(it)
					addDelegate(CommentHiddenAdapter(context, view))
					addDelegate(SubscribeInCommentsAdapter(context, viewModel))
					addDelegate(ArticleListItemDelegate())
					addDelegate(ArticleListItem(viewModel))
					addDelegate(SkeletonDelegate(R.layout.item_article_skeleton_md))
				}.also {
					view.adapter = it
					adapterHolder = bindWeak(it)
				}
			}
		}
	}
	
	private fun onRepeatClicked() {
		viewModel.reloadAll()
	}
	
	override fun onRefresh() {
		viewModel.reloadAll()
	}
	
	private fun onTitleChanged(s: String) {
		bindingHolder.value?.title?.text = s
		// A blank title hides the title view.
		bindingHolder.value?.title?.isVisible = s.isNotBlank()
	}
	
	private fun onPhotoSourceChanged(source: RequestPhotoSource?) {
		when (source) {
			RequestPhotoSource.Camera -> openCamera()
			RequestPhotoSource.Gallery -> openGallery()
		}
	}
	
	private fun onTabsChanged(list: List<String>) {
		val tabLayout = bindingHolder.value?.tabs
		if (tabLayout != null) {
			// Tabs are rebuilt from scratch. If the selection listener is attached, the first tab
			// added can become selected and call selectSortType.
			tabLayout.removeAllTabs()
			list.forEach { tabName ->
				tabLayout.newTab().apply {
					text = tabName
				}.also(tabLayout::addTab)
			}
		}
	}
	
	private fun onTabsVisibilityChanged(active: Boolean) {
		val tabLayout = bindingHolder.value?.tabs
		if (tabLayout != null) {
			tabLayout.isVisible = active
			
			// The sort listener is attached only while the tabs are visible.
			if (active) {
				tabLayout.addOnTabSelectedListener(this)
			} else {
				tabLayout.removeOnTabSelectedListener(this)
			}
		}
	}
	
	private fun selectTab(position: Int) {
		val tabLayout = bindingHolder.value?.tabs
		if (tabLayout != null) {
			// An out-of-range position gives a null tab and is ignored. select() reaches
			// onTabSelected when the listener is attached.
			tabLayout.getTabAt(position)?.select()
		}
	}
	
	override fun onTabSelected(tab: TabLayout.Tab) {
		viewModel.selectSortType(tab.position)
	}
	
	override fun onTabUnselected(tab: TabLayout.Tab) = Unit
	
	override fun onTabReselected(tab: TabLayout.Tab) = Unit
	
	private fun onProcessStateChanged(state: BaseViewModel.ProcessViewModelState) {
		val binding = bindingHolder.value
		if (binding != null) {
			binding.states.setViewState(state)
			// The input stays hidden while in the ERROR state.
			binding.typeTextField.isVisible = App.isLoggedIn.not() &&
				state != BaseViewModel.ProcessViewModelState.ERROR
			
			// ERROR clears the scroll flags so the header stays pinned; every other state lets it
			// scroll away with enterAlways.
			if (state == BaseViewModel.ProcessViewModelState.ERROR) {
				drops()
			} else {
				hides()
			}
		}
	}
	
	private fun onInputReset(stub: Boolean?) {
		bindingHolder.value?.typeTextField?.clear()
	}
	
	private fun onInputMessageStateChanged(
		pair: Pair<Comment?, CommentsListViewModel.InputMessageState>) {
		val state = pair.second
		val binding = bindingHolder.value
		when (state) {
			CommentsListViewModel.InputMessageState.Edit -> {
				// Edit requires a comment; a null first value throws here.
				binding?.typeTextField?.startEdit(pair.first!!)
			}
			CommentsListViewModel.InputMessageState.Reply -> {
				binding?.typeTextField?.startReply()
			}
			CommentsListViewModel.InputMessageState.Create -> {
				binding?.typeTextField?.setupForComment(pair.first)
			}
		}
	}
	
	private fun onSendingChanged(state: Boolean) {
		val binding = bindingHolder.value
		if (binding != null) {
			binding.typeTextField?.setIsSending(state)
		}
	}
	
	private fun onCommentSent(s: String) {
		// Resets progress and the input field, then posts the message on the default EventBus.
		mFullscreenManager.resetProgress(true)
		bindingHolder.value?.typeTextField?.resetState()
		EventBus.getDefault().post(ErrorMessage(s))
	}
	
	private fun onTabsVisibilityChangedSubscribed(subscribed: Boolean) {
		val binding = bindingHolder.value
		val toggle = binding?.toggle
		bindSubscribeSwitch(toggle, subscribed)
	}
	
	private fun onCommentsListChanged(list: PageAdapterList?) {
		if (list != null) {
			setupList(list)
		}
	}
	
	private fun onHighlightChanged(enabled: Boolean) {
		mCommentDelegateHolder.value?.levelsEnabled = enabled
	}
	
	private fun onHeaderExpandRequested(expanded: Boolean) {
		// Cancels the pending default expansion in onResume so it cannot override the requested
		// state.
		shouldExpandHeader = false
		bindingHolder.value?.header?.setExpanded(expanded, true)
	}
	
	private fun onCommentItemUpdated(item: CommentsListViewModel.ScrollRequest) {
		val recycler = bindingHolder.value?.recycler
		(recycler?.layoutManager as LinearLayoutManager?)
			?.scrollToPositionWithOffset(item.position, UiMetrics.listScrollOffset().toInt())
		
		if (item.highlight) {
			// The delegate must know the highlighted position before the row is rebound.
			// notifyItemChanged rebinds only that row.
			mCommentDelegateHolder.value?.highlightPosition = item.position
			adapterHolder.value?.notifyItemChanged(item.position)
		}
	}
	
	private fun openCamera() {
		RxPermissions.getInstance(activity)
			.request(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA
			).subscribe { granted ->
				if (granted!!) {
					// Request code 2 is for the camera and 1 for the gallery; handleActivityResult
					// receives whichever result comes back.
					EasyImage.openCamera(this, 2)
				}
			}
	}
	
	private fun openGallery() {
		EasyImage.openGallery(this, 1)
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		EasyImage.handleActivityResult(requestCode, resultCode, data,
			activity,
			object : EasyImage.Callbacks {
				override fun onImagesPicked(images: List<File>, source: EasyImage.ImageSource?, type: Int) {
					// Only the first picked image is used. It is resized to maxImageSize in place
					// before its path goes to the input; an empty list passes null.
					val file = images.getOrNull(0)
					if (file != null) {
						ImageLoader.resize(file, mRemoteConfigManager.maxImageSize.toInt())
					}
					
					bindingHolder.value?.typeTextField?.run {
						setImagePath(file)
					}
				}
				
				override fun onImagePickerError(
					e: Exception?, source: EasyImage.ImageSource?, type: Int): Unit = Unit
				
				override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
					// Removes the file left behind when a camera capture is cancelled.
					val file = EasyImage.lastlyTakenButCanceledPhoto(requireContext())
					
					file?.delete()
				}
			})
		// EasyImage handles the result before it goes on to the base class.
		super.onActivityResult(requestCode, resultCode, data)
	}
	
	/**
	 * The listener is detached while the state is set, so a value pushed from the view model never
	 * reaches onSubscribeToggled and never re-sends the subscription or analytics.
	 */
	private fun bindSubscribeSwitch(compat: SwitchCompat?, boolean: Boolean) {
		if (compat != null) {
			compat.setOnCheckedChangeListener(null)
			compat.isChecked = boolean
			compat.setOnCheckedChangeListener(::onSubscribeToggled)
		}
	}
	
	private fun onSubscribeToggled(button: CompoundButton, checked: Boolean) {
		viewModel.trackContentAnalytics(checked)
		// Without authorization the switch is forced back off; setting isChecked from inside this
		// listener calls it again with checked = false.
		if (accountManager.isAuthorized()) {
			viewModel.subscribeArticle(button.context, checked)
		} else {
			button.isChecked = false
			viewModel.showLoginRequired()
		}
	}
	
	private fun onOpenArticleClick(view: View) {
		Analytics.ContentInteraction.trackContentClosedSystem()
		Navigator.hideKeyboard(this)
		// When opened from details, the click only closes the keyboard and logs analytics.
		if (!params.fromDetails) {
			val articleId = params.articleId
			if (params.articleListIds == null) {
				Navigator.actionCommentsToDetails(
					null, DetailsListParams(articleId.toLongArray(), ArticleViewPlace.COMMENTS))
			} else {
				val ids = articleId.toLongArray()
				val articleListIds = params.articleListIds!!
				// indexOf gives -1 when articleId is not in articleListIds.
				val position = articleListIds.indexOf(articleId)
				Navigator.actionCommentsToDetails(
					null, DetailsListParams(ids, ArticleViewPlace.COMMENTS, position))
			}
		}
	}

    override fun shouldShowPopup(): Boolean {
        return isActive
    }

	override fun createScreenInfo(): BaseFragment.ScreenInfo {
		return BaseFragment.ScreenInfo(
			enableAdsOnCurrentScreen = false
		)
	}

	override val pauseActionsWhenPaused: Boolean
		get() = false

	override fun onPostResumeSetup() {
		Analytics.ScreenAnalytics.trackCommentsScreen()
	}
}
