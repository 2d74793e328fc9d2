/*
 * Shows the comment thread of one article and lets the user write, edit or reply to comments,
 * attach a photo and subscribe to the article. Navigation arguments go to the view model on
 * attach. The view built in onCreateView is kept in a FragmentScopedValue holder that every later
 * callback reads and null-checks. onActivityCreated then subscribes to the view model's live data,
 * which drives the list adapter, tabs, title, input, switch and scrolling. Limited mode, read from
 * App.isLimitedMode, decides which views are visible, which observers are registered and which
 * views get scroll flags.
 */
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
import androidx.navigation.fragment.navArgs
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
import com.caldarel.android.ui.widget.empty.EmptyItemDelegate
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

	/**
	 * Assigned in onCreateView, before onActivityCreated and the observers read it; value is
	 * nullable, so each reader skips its work when it yields null.
	 */
	private lateinit var bindingHolder: FragmentScopedValue<ChatScreenBinding>
	private lateinit var adapterHolder: FragmentScopedValue<CompositeAdapter>
	/**
	 * Assigned only inside setupList, so it stays uninitialized until the first non-null list
	 * arrives; onHighlightChanged checks isInitialized for that reason.
	 */
	private lateinit var mCommentDelegateHolder: FragmentScopedValue<CommentAdapter>
	
    @Inject
    lateinit var mRemoteConfigManager: RemoteConfigManager
	@Inject
	lateinit var mFullscreenManager: ProgressManager
	
    private var isActive: Boolean = false
    /**
     * Set back to true on every pause and cleared when the view model asks for a header change, so
     * the delayed expand in onResume yields to an explicit request that arrives first.
     */
    private var shouldExpandHeader = true
	val params: CommentsListFragmentArgs by navArgs()
	
	override val viewModelClass: Class<CommentsListViewModel>
		get() = CommentsListViewModel::class.java

	override fun onAttach(context: Context) {
		super.onAttach(context)
		
		// Runs on attach, before any view exists, so the view model already holds the article id,
		// comment id, title and open state when the observers subscribe.
		viewModel.setUp(params.articleId, params.commentId, params.title, params.openState)
    }
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View {
		val binding = ChatScreenBinding.inflate(inflater, container, false)
		// The resumed check is passed as a lambda, so the current value is read each time it is
		// called rather than the value at inflation.
		binding.appBar.bindFullscreen(mFullscreenManager) { isResumed }
		binding.recycler.layoutManager = LinearLayoutManager(context)
		
		binding.states.showEmptyContent = true
		binding.states.hideContentState = 0
		binding.states.setRepeatClickListener(::onRepeatClicked)
		
		binding.background.setOnClickListener(::onOpenArticleClick)
		// The view model is the input's listener, so input events go to it directly and not
		// through this fragment.
		binding.messageInput.setListener(viewModel)
		
		bindingHolder = bindWeak(binding)
		return binding.root
	}

    override fun onPause() {
        super.onPause()
        shouldExpandHeader = true
    }

    override fun onResume() {
        super.onResume()

        // The binding is read inside the delayed block, at run time, and may be null by then.
        // Example: a header request arriving 100 ms after resume sets the flag to false, and the
        // expand 150 ms later is skipped.
        runOnMainDelayed({
            if (shouldExpandHeader) {
	            val binding = bindingHolder.value
				mFullscreenManager.resetProgress()
				binding?.appBar?.setExpanded(true, true)
            }
        }, 250L)
    }
	
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
        // Every observer is tied to viewLifecycleOwner, so callbacks stop when the view is
        // destroyed even if the fragment lives on.
        viewModel.isSubscribedLiveData.observe(viewLifecycleOwner, ::onTabsVisibilityChangedSubscribed)
        viewModel.getCommentsList().observe(viewLifecycleOwner, ::onCommentsListChanged)
		viewModel.isLoadingLiveData.observe(viewLifecycleOwner, ::onHighlightChanged)
		viewModel.scrollCommentsListToInputLiveData.observe(viewLifecycleOwner, ::onHeaderExpandRequested)
		viewModel.commentsScrollRequestLiveData.observe(viewLifecycleOwner, ::onCommentItemUpdated)
		viewModel.processState.observe(viewLifecycleOwner, ::onProcessStateChanged)
		viewModel.articleIdLiveData.observe(viewLifecycleOwner, ::onTitleChanged)
        viewModel.photoTypeLiveData.observe(viewLifecycleOwner, ::onPhotoSourceChanged)
        viewModel.container.observe(viewLifecycleOwner, ::onTabsChanged)
        viewModel.articleHasImageLiveData.observe(viewLifecycleOwner, ::onTabsVisibilityChanged)
		viewModel.selectedIndexTabLiveData.observe(viewLifecycleOwner, ::selectTab)

		// The input observers are registered only outside limited mode, the same condition
		// that makes the message input visible below.
		if (!App.isLimitedMode()) {
			viewModel.showSortSelectDialogLiveData.observe(viewLifecycleOwner, ::onInputReset)
			viewModel.progressInputLiveData.observe(viewLifecycleOwner, ::onSendingChanged)
			viewModel.sendRequestLiveData.observe(viewLifecycleOwner, ::onCommentSent)
			viewModel.inputMessageLiveData.observe(viewLifecycleOwner, ::onInputMessageStateChanged)
		}

		val binding = bindingHolder.value
		if (binding != null) {
			val limited = App.isLimitedMode()
			// Limited mode swaps the bottom container and message input for a toolbar and divider;
			// the two groups are never visible together.
			binding.bottomContainer.isVisible = !limited
			binding.toolbar.isVisible = limited
			binding.divider.isVisible = limited
			binding.messageInput.isVisible = limited.not()
			
			if (limited) {
				prepareToolbar(binding.toolbar)
			}
		}
		
		// Called after the screen-specific observers and the visibility setup above.
		observeViewModel(viewModel)
	}
	
	// 5 = scroll | enterAlways
	private fun hides() {
		// Applied for every state except ERROR (see onProcessStateChanged), so the subtitle, and
		// in limited mode the toolbar, divider, bottom container and tabs, scroll with the list.
		val binding = bindingHolder.value
		if (binding != null) {
			binding.subtitle.setScrollFlags(5)
			// These views are shown only in limited mode, so their flags are set only then.
			if (App.isLimitedMode()) {
				binding.toolbar.setScrollFlags(5)
				binding.divider.setScrollFlags(5)
				binding.bottomContainer.setScrollFlags(5)
				binding.tabs.setScrollFlags(5)
			}
		}
	}
	
	/**
	 * Clears the same set of flags to 0 when loading fails, so those views stay fixed while the
	 * error state shows.
	 */
	private fun drops() {
		val binding = bindingHolder.value
		if (binding != null) {
			binding.subtitle.setScrollFlags(0)
			if (App.isLimitedMode()) {
				binding.toolbar.setScrollFlags(0)
				binding.divider.setScrollFlags(0)
				binding.bottomContainer.setScrollFlags(0)
				binding.tabs.setScrollFlags(0)
			}
		}
	}
	
	/**
	 * Runs on each non-null list emission and builds a new comment delegate and composite adapter
	 * each time, replacing the recycler's adapter and both holders. Nothing happens if the view
	 * has no binding.
	 */
	private fun setupList(list: PageAdapterList) {
		val view = bindingHolder.value?.recycler
		if (view != null) {
			val context = requireContext()
			// The reply-expansion callback is passed as a method reference on the view model, so
			// "show replies" clicks go straight to it.
			CommentAdapter(context, viewModel, viewModel::onShowRepliesClick, view).also {
				mCommentDelegateHolder = bindWeak(it)
				CompositeAdapter(list).apply {
					addDelegate(it)
					addDelegate(CommentHiddenAdapter(context, view))
					addDelegate(SubscribeInCommentsAdapter(context, viewModel))
					addDelegate(EmptyItemDelegate())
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
		viewModel.loadComments()
	}
	
	override fun onRefresh() {
		viewModel.loadComments()
	}
	
	private fun onTitleChanged(s: String) {
		bindingHolder.value?.subtitle?.text = s
		// A blank title hides the subtitle. Example: "   " is set as text but the view is hidden.
		bindingHolder.value?.subtitle?.isVisible = s.isNotBlank()
	}
	
	private fun onPhotoSourceChanged(source: RequestPhotoSource) {
		when (source) {
			RequestPhotoSource.Camera -> openCamera()
			RequestPhotoSource.Gallery -> openGallery()
		}
	}
	
	private fun onTabsChanged(list: List<String>) {
		val tabLayout = bindingHolder.value?.tabs
		if (tabLayout != null) {
			// All tabs are removed first, so a repeated emission of the same names rebuilds the
			// tabs instead of appending duplicates.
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
			
			// The fragment listens for tab selection only while the tabs are visible; hiding them
			// also detaches it.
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
			// getTabAt returns null for an out-of-range index, so position 3 with two tabs selects
			// nothing.
			tabLayout.getTabAt(position)?.select()
		}
	}
	
	override fun onTabSelected(tab: TabLayout.Tab) {
		viewModel.onTabSelected(tab.position)
	}
	
	override fun onTabUnselected(tab: TabLayout.Tab) = Unit
	
	override fun onTabReselected(tab: TabLayout.Tab) = Unit
	
	private fun onProcessStateChanged(state: BaseViewModel.ProcessViewModelState) {
		val binding = bindingHolder.value
		if (binding != null) {
			binding.states.setViewState(state)
			// The input shows only outside limited mode and only while the state is not ERROR.
			binding.messageInput.isVisible = App.isLimitedMode().not() &&
				state != BaseViewModel.ProcessViewModelState.ERROR
			
			if (state == BaseViewModel.ProcessViewModelState.ERROR) {
				drops()
			} else {
				hides()
			}
		}
	}
	
	/**
	 * The Boolean value is ignored; any emission, including null, clears the input.
	 */
	private fun onInputReset(stub: Boolean?) {
		bindingHolder.value?.messageInput?.clear()
	}
	
	private fun onInputMessageStateChanged(
		pair: Pair<Comment?, CommentsListViewModel.InputMessageState>) {
		val state = pair.second
		val binding = bindingHolder.value
		when (state) {
			CommentsListViewModel.InputMessageState.Edit -> {
				// Edit requires a comment to edit and fails on a null first element; Create passes
				// it on as it is, null included.
				binding?.messageInput?.startEdit(pair.first!!)
			}
			CommentsListViewModel.InputMessageState.Reply -> {
				binding?.messageInput?.startReply()
			}
			CommentsListViewModel.InputMessageState.Create -> {
				binding?.messageInput?.setupForComment(pair.first)
			}
		}
	}
	
	private fun onSendingChanged(state: Boolean) {
		val binding = bindingHolder.value
		if (binding != null) {
			binding.messageInput.setIsSending(state)
		}
	}
	
	private fun onCommentSent(s: String) {
		// Resets progress and the input's sending state, then posts the message on the default
		// EventBus.
		mFullscreenManager.resetProgress(true)
		bindingHolder.value?.messageInput?.setIsSending(false)
		EventBus.getDefault().post(ErrorMessage(s))
	}
	
	private fun onTabsVisibilityChangedSubscribed(subscribed: Boolean) {
		val binding = bindingHolder.value
		val toggle = binding?.toggle
		// A missing binding gives a null switch, which bindSubscribeSwitch ignores.
		bindSubscribeSwitch(toggle, subscribed)
	}
	
	private fun onCommentsListChanged(list: PageAdapterList?) {
		if (list != null) {
			setupList(list)
		}
	}
	
	private fun onHighlightChanged(enabled: Boolean) {
		// The loading flag can arrive before the first list, that is, before the delegate holder
		// exists.
		if (::mCommentDelegateHolder.isInitialized) {
			mCommentDelegateHolder.value?.setLevelsEnabled(enabled)
		}
	}
	
	private fun onHeaderExpandRequested(expanded: Boolean) {
		// Any explicit request, expanding or collapsing, cancels the pending expand in onResume.
		shouldExpandHeader = false
		bindingHolder.value?.appBar?.setExpanded(expanded, true)
	}
	
	private fun onCommentItemUpdated(item: CommentsListViewModel.ScrollRequest) {
		val recycler = bindingHolder.value?.recycler
		(recycler?.layoutManager as LinearLayoutManager?)
			?.scrollToPositionWithOffset(item.moveToPosition, UiMetrics.listScrollOffset().toInt())
		
		if (item.isHighlight) {
			// The delegate is told the highlighted position, then only that row is rebound.
			// Example: moveToPosition 7 scrolls to row 7 and redraws it with the highlight.
			mCommentDelegateHolder.value?.setHighlightPosition(item.moveToPosition)
			adapterHolder.value?.notifyItemChanged(item.moveToPosition)
		}
	}
	
	private fun openCamera() {
		// Storage and camera permissions are requested together; the camera opens only when the
		// emitted value is true.
		RxPermissions.getInstance(activity)
			.request(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA
			).subscribe { granted ->
				if (granted!!) {
					EasyImage.openCamera(this, 2)
				}
			}
	}
	
	private fun openGallery() {
		// The gallery needs no permission request here; the type value differs from the camera's
		// and is passed back to the picker callbacks.
		EasyImage.openGallery(this, 1)
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// EasyImage is handed every result and calls back only for results it recognizes; super
		// runs afterward in every case.
		EasyImage.handleActivityResult(requestCode, resultCode, data,
			activity,
			object : EasyImage.Callbacks {
				override fun onImagesPicked(images: List<File>, source: EasyImage.ImageSource?, type: Int) {
					// Only the first picked image is used. It is resized to the remote-config
					// pixel limit before the input shows it, and an empty pick changes nothing.
					val file = images.getOrNull(0)
					if (file != null) {
						ImageLoader.resize(file, mRemoteConfigManager.uploadCommentsMaxPixels.toInt())
					}
					
					bindingHolder.value?.messageInput?.run {
						if (file != null) showImage(file)
					}
				}
				
				override fun onImagePickerError(
					e: Exception?, source: EasyImage.ImageSource?, type: Int): Unit = Unit
				
				override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
					// A cancelled camera shot can leave a file behind; it is deleted if EasyImage
					// reports one.
					val file = EasyImage.lastlyTakenButCanceledPhoto(requireContext())
					
					file?.delete()
				}
			})
		super.onActivityResult(requestCode, resultCode, data)
	}
	
	private fun bindSubscribeSwitch(compat: SwitchCompat?, boolean: Boolean) {
		if (compat != null) {
			// The listener is detached while the checked state is set from data, so the update
			// does not run tracking or a subscribe call.
			compat.setOnCheckedChangeListener(null)
			compat.isChecked = boolean
			compat.setOnCheckedChangeListener(::onSubscribeToggled)
		}
	}
	
	private fun onSubscribeToggled(button: CompoundButton, checked: Boolean) {
		viewModel.trackSwitch(checked)
		// The switch change is tracked first in every case. Without a token in user storage, the
		// switch is turned back off and the login dialog is requested instead of subscribing.
		if (userStorage.hasToken()) {
			viewModel.subscribeArticle(button.context, checked)
		} else {
			button.isChecked = false
			viewModel.showLoginDialog()
		}
	}
	
	private fun onOpenArticleClick(view: View) {
		Analytics.ContentInteraction.trackContentClosedSystem()
		hideKeyboard()
		// Nothing opens when the screen was reached from the article itself.
		if (!params.redirectFromArticle) {
			val articleId = params.articleId
			if (params.articles == null) {
				Navigator.openArticle(
					null, DetailsListParams(articleId.toLongArray(), ArticleViewPlace.COMMENTS))
			} else {
				val articleListIds = params.articles!!
				// The pager starts at the article's index in the list. Example: articles [10, 20,
				// 30] with id 20 gives position 1.
				val position = articleListIds.indexOf(articleId)
				Navigator.openArticle(
					null, DetailsListParams(articleListIds, ArticleViewPlace.COMMENTS, position))
			}
		}
	}

    override val shouldShowPopup: Boolean
        get() = isActive

	override fun createScreenInfo(): BaseFragment.ScreenInfo {
		// The sticky banner is turned off for this screen.
		return BaseFragment.ScreenInfo(
			stickyBannerAvailable = false
		)
	}

	override fun shouldUseRequestManager(): Boolean = false

	override fun onPostResumeSetup() {
		// Screen analytics is reported from the post-resume hook, not from onResume.
		Analytics.ScreenAnalytics.trackCommentsScreen()
	}
}
