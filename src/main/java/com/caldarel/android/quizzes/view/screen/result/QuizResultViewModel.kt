/*
 * Drives a quiz result screen: given a uuid, it reads the result in the background, puts a score
 * or profile item at list position 0 and a sharing item at position 1 into the paged list served
 * by LorroNixRepository, and chooses TRY_AGAIN or NEXT_QUIZ as the main action. loadResult must
 * run first, because uuid is lateinit and both fetchResult and openResultScreen read it. Each
 * share callback sends an analytics event first, then looks up one SharingType link on the current
 * result and passes it to SocialSharer, mostly inside AndroidUtils.withPermission. Quiz items in
 * the list drive navigation and view tracking, and each quiz uuid is tracked as viewed only once.
 */
package com.caldarel.android.quizzes.view.screen.result

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.SingleEventLiveData
import app.extensions.getStringById
import app.listads.FixedItemInserter
import app.media.SingleRunner
import app.media.SocialSharer
import app.media.UiHelpers
import app.quiz.QuizListener
import app.quiz.profile.QuizProfileImageLoader
import app.quiz.profile.QuizResultProvider
import app.quizresult.navigateToQuizResult
import app.quizresult.trackClose
import app.quizresult.trackQuizItemClick
import app.quizresult.trackQuizItemView
import app.quizresult.trackRate
import app.quizresult.trackRestart
import app.quizresult.trackResultContent
import app.quizresult.trackResultShown
import app.quizresult.trackSave
import app.quizresult.trackScreenView
import app.quizresult.trackSocialShare
import app.quizzes.feed.navigateToQuizDetails
import app.resultitems.ProfileItem
import app.resultitems.ScoreItem
import app.resultitems.SharingItem
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.model.Sharing
import com.caldarel.android.core.model.SharingType
import com.caldarel.android.core.model.getLink
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultModel
import com.caldarel.android.quizzes.data.model.QuizResultType
import com.caldarel.android.ui.common.BaseListViewModel
import com.caldarel.android.ui.screens.article_details.ArticleActionListener
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.utils.AndroidUtils
import lorronix.LorroNixRepository
import java.util.LinkedList
import javax.inject.Inject

class QuizResultViewModel @Inject constructor(
    private val resultUseCase: QuizResultProvider,
    private val imageLoaderUseCase: QuizProfileImageLoader,
    private val lorroNixRepository: LorroNixRepository
) : BaseListViewModel(), QuizListener, ArticleActionListener {

    /**
     * Stays null until the background read in fetchResult finishes, so share callbacks fired
     * before then skip the sharing step but still send their tracking event.
     */
    private var result: QuizResultModel? = null
    private lateinit var uuid: String
    private val mutableMessage = SingleEventLiveData<String>()
    val message: LiveData<String> = mutableMessage
    private val mutableResultType = MutableLiveData<ResultType>()
    val resultType: LiveData<ResultType> = mutableResultType

    /**
     * Holds the uuids already reported by onQuizOpened, so scrolling back to a quiz does not
     * report its view again.
     */
    private val shownQuizUuids: LinkedList<String> = LinkedList()
    private val taskQueue = SingleRunner()

    init {
        // Set in init so the base list's page limit is in place before loadResult starts any list
        // work.
        pageAdapter.pageLimit = 1
    }

    fun loadResult(uuid: String) {
        // The uuid is passed to the repository before fetchResult, so the repository already holds
        // it when showResult calls setupRepository.
        this.uuid = uuid
        lorroNixRepository.setUuid(uuid)
        fetchResult()
    }

    private fun updateResultType() {
        // Example: a SCORE result at 80 percent gives TRY_AGAIN and trackRate, at 100 percent it
        // gives NEXT_QUIZ, and a PROFILE result gives NEXT_QUIZ at any percent.
        val isScore = result?.type == QuizResultType.SCORE
        val isPerfect = result?.percent == 100

        if (isScore && !isPerfect) {
            mutableResultType.value = ResultType.TRY_AGAIN
            trackRate()
        } else {
            mutableResultType.value = ResultType.NEXT_QUIZ
            trackRestart()
        }
    }

    /**
     * The result is read and its image preloaded in the background; the screen is then set up on
     * the main thread. A missing result navigates back, but updateResultType still runs and then
     * falls to NEXT_QUIZ.
     */
    private fun fetchResult() {
        launchInBackground {
            result = resultUseCase.getQuizResult(uuid)
            result?.let { imageLoaderUseCase.preloadProfileImage(it) }
            launchInMain { showResult() }
        }
    }

    private fun showResult() {
        // Runs on the main thread. setupRepository is called only when a result exists, so the
        // recommended list is set up only for a loaded result.
        result?.let { res ->
            dispatchResultContent(res)
            trackResultContent(res)

            res.sharing?.let { dispatchSharing(it) }

            setupRepository()
        } ?: navigateBack()

        updateResultType()
    }

    private fun dispatchResultContent(model: QuizResultModel) {
        when (model.type) {
            // Index 0 holds the header item and dispatchSharing uses index 1, so the sharing row
            // comes after the score or profile row. Any other result type adds no header.
            QuizResultType.SCORE -> addComposer(FixedItemInserter(0, ScoreItem(model)))
            QuizResultType.PROFILE -> {
                // A PROFILE result must carry a profile, because a null profile throws here.
                val profileItem = ProfileItem(model.profile!!)
                addComposer(FixedItemInserter(0, profileItem))
            }
            else -> Unit
        }
    }


    private fun dispatchSharing(sharing: Sharing) {
        addComposer(FixedItemInserter(1, SharingItem))
    }

    override fun onFacebookClick(view: View) {
        trackSocialShare(result, Analytics.SocialInteraction.Social.Copylink)
        // A success message is posted before the Link-type URL is copied. If there is no sharing
        // data or no link, nothing is copied, but the tracking event has already been sent.
        result?.sharing?.let { sharing ->
            sharing.getLink(SharingType.Link)?.let { url ->
                mutableMessage.value = getStringById(R.string.copy_message_success)
                AndroidUtils.copyToClipboard(url, false)
            }
        }
    }

    override fun onTwitterClick(view: View) {
        trackSocialShare(result, Analytics.SocialInteraction.Social.Twitter)
        // Sharing needs the current activity, and when there is none the click only sends its
        // tracking event.
        App.currentActivity?.let { activity ->
            result?.let { model ->
                AndroidUtils.withPermission(App.context) {
                    model.sharing?.let { sharing ->
                        sharing.getLink(SharingType.Twitter)?.let { url ->
                            SocialSharer.shareLinkToTwitter(model.title, url, activity)
                        }
                    }
                }
            }
        }
    }

    override fun onLinkClick(view: View) {
        trackSocialShare(result, Analytics.SocialInteraction.Social.Vkontakte)
        // This path needs no activity and also passes the result image URL along with the link and
        // title.
        AndroidUtils.withPermission(App.context) {
            result?.let { model ->
                model.sharing?.let { sharing ->
                    sharing.getLink(SharingType.Vk)?.let { vkLink ->
                        SocialSharer.shareLinkToVkWithImage(vkLink, model.title, model.image.url)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so list ads are enabled again each time the screen comes back.
        enableListAds(AppAdRequest.Place.FEED_MAIN)
    }

    override fun onCopyLinkClick(view: View) {
        trackSocialShare(result, Analytics.SocialInteraction.Social.Facebook)
        App.currentActivity?.let { activity ->
            AndroidUtils.withPermission(App.context) {
                result?.let { model ->
                    model.sharing?.let { sharing ->
                        sharing.getLink(SharingType.Facebook)?.let { url ->
                            SocialSharer.shareToFacebook(url, activity)
                        }
                    }
                }
            }
        }
    }

    override fun onQuizShared(quiz: QuizModel) {
        val adapterList = pageAdapterLiveData.value as PageAdapterList?
        adapterList?.items?.filterIsInstance<QuizModel>()?.indexOf(quiz)?.let { position ->
            trackQuizItemClick(position + 1, quiz)
        }

        navController?.navigateToQuizResult(quiz.uuid)
    }


    fun openNextQuiz() {
        // The close event is sent even when the list holds no quiz and no navigation follows.
        trackClose()
        val adapterList = pageAdapterLiveData.value as PageAdapterList?
        // First quiz among the recommended items, if any
        val model = adapterList?.items?.firstOrNull { it is QuizModel } as? QuizModel
        model?.uuid?.let {
            navController?.navigateToQuizResult(it)
        }
    }

    override fun onSaveClick(view: View) {
        trackSocialShare(result, Analytics.SocialInteraction.Social.Pinterest)
        AndroidUtils.withPermission(App.context) {
            result?.let { model ->
                model.sharing?.let { sharing ->
                    sharing.getLink(SharingType.Pinterest)?.let { url ->
                        SocialSharer.shareLinkToPinterest(url, model.title)
                    }
                }
            }
        }
    }

    fun openResultScreen() {
        trackSave()
        // Opens the result screen again for the current uuid, so loadResult must have run first or
        // the lateinit read throws.
        navController?.navigateToQuizResult(uuid)
    }

    override fun onCommentClick(view: View) {
        trackSocialShare(result, Analytics.SocialInteraction.Social.Odnoklassniki)
        App.currentActivity?.let { activity ->
            AndroidUtils.withPermission(App.context) {
                result?.let { model ->
                    model.sharing?.let { sharing ->
                        sharing.getLink(SharingType.Odnoklassniki)?.let { url ->
                            SocialSharer.shareLinkToOk(url, activity)
                        }
                    }
                }
            }
        }
    }

    override fun onQuizSaved(quiz: QuizModel) {
        trackResultShown(quiz.uuid)
        navController?.navigateToQuizDetails(quiz.uuid)
    }

    override fun onRateClick(view: View) {
        trackSocialShare(result, Analytics.SocialInteraction.Social.Telegram)
        App.currentActivity?.let { activity ->
            if (SocialSharer.isTelegramInstalled(activity)) {
                result?.let { model ->
                    AndroidUtils.withPermission(activity) {
                        model.sharing?.let { sharing ->
                            sharing.getLink(SharingType.Telegram)?.let { url ->
                                SocialSharer.shareLinkToTelegram(url, activity)
                            }
                        }
                    }
                }
            } else {
                UiHelpers.showTelegramError(activity)
            }

        }
    }

    override fun onPrintClick(view: View) {
        trackSocialShare(result, Analytics.SocialInteraction.Social.WhatsApp)
        // Unlike Telegram, this check and the share both use the application context rather than
        // an activity.
        if (SocialSharer.isWhatsAppInstalled(App.context)) {
            result?.let { model ->
                AndroidUtils.withPermission(App.context) {
                    model.sharing?.let { sharing ->
                        sharing.getLink(SharingType.WhatsApp)?.let { url ->
                            SocialSharer.shareLinkToWhatsApp(model.title, url, App.context)
                        }
                    }
                }
            }
        } else {
            UiHelpers.showGenericError(App.currentActivity!!)
        }

    }

    /**
     * Intentionally empty because page loads need no extra work on this screen.
     */
    override fun onDataLoaded(page: Int) {}

    override fun sendScreenView() {
        trackScreenView()
    }

    fun navigateBack() {
        navController?.navigateUp()
    }

    override fun createListRepository(): LorroNixRepository {
        // The same repository instance that received the uuid in loadResult, so the base list
        // loads the items for this result.
        return lorroNixRepository
    }

    override fun onQuizOpened(quiz: QuizModel) {
        launchInBackgroundSuspend {
            // afterPrevious runs these checks one at a time, so the contains-then-add pair on the
            // LinkedList cannot interleave between two quick onQuizOpened calls.
            taskQueue.afterPrevious {
                if (!shownQuizUuids.contains(quiz.uuid)) {
                    val adapterList = pageAdapterLiveData.value as PageAdapterList?
                    adapterList?.items?.filterIsInstance<QuizModel>()?.indexOf(quiz)?.let { position ->
                        trackQuizItemView(position + 1, quiz)
                        // The uuid is recorded whenever the adapter list exists. Example: opening
                        // quiz A twice sends one trackQuizItemView, because the second call finds
                        // A in shownQuizUuids.
                        shownQuizUuids.add(quiz.uuid)
                    }
                }
            }
        }
    }

    /**
     * Published through resultType so the view can label its main action; updateResultType sets it
     * once per fetched result.
     */
    enum class ResultType {
        NEXT_QUIZ,
        TRY_AGAIN
    }
}
