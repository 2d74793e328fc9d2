/*
 * Turns comment API calls into UI-ready results for listing, creating, editing, deleting,
 * reporting and voting on comments, and for subscribing to an article. The list loaders fetch raw
 * comment data, then send a second request for the votes on those same comment ids and merge the
 * vote counts into Comment objects. The article loaders also add the subscription status, a title
 * and report reasons from settings. Write operations return Rx observables mapped to Resource, and
 * create and delete also adjust the article's stored comment count through ArticleInteractor.
 */
package com.caldarel.android.core.interceptor

import android.text.TextUtils

import app.api.ApiService
import callbacks.OperationCallback
import app.data.dao.ArticleDao
import app.convert.mapError
import app.extensions.composeAsyncSchedulers
import app.extensions.composeSchedulers
import app.extensions.getErrorCode
import app.extensions.getHumanReadableMessage
import app.extensions.hasHttpCode
import extensions.onErrorReturnResource
import operations.OperationManager
import app.paging.PagingState
import app.storage2.UserStorage

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.model.Comment
import com.caldarel.android.core.model.CommentData
import com.caldarel.android.core.model.RelationType
import com.caldarel.android.core.model.ReportReason
import com.caldarel.android.core.model.Settings
import com.caldarel.android.core.model.StatusData
import com.caldarel.android.core.model.VoteData
import com.caldarel.android.core.model.toComment
import com.caldarel.android.core.network.response.ErrorCode
import com.caldarel.android.ui.screens.comment.list.CommentsResponse
import com.caldarel.android.utils.models.Pagination

import com.google.gson.Gson

import java.io.File
import java.util.concurrent.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import requests.CreateCommentRequest
import app.api.request.ReportCommentRequest
import requests.SingleVoteRequest
import requests.UpdateCommentRequest
import requests.VotesRequest
import requests.create

import network.ApiResponse

import rx.Observable

/**
 * One shared instance with field-injected dependencies; every lateinit field must be injected
 * before any method runs, or access throws UninitializedPropertyAccessException.
 */
@Singleton
class CommentsInteractor @Inject constructor() : BaseErrorDisplayer() {

    @Inject
    lateinit var mApi: ApiService

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mOperationManager: OperationManager

    @Inject
    lateinit var mArticleInteractor: ArticleInteractor

    @Inject
    lateinit var mSettingsInteractor: SettingsInteractor

    @Inject
    lateinit var mUserStorage: UserStorage

    @Inject
    lateinit var mArticleDao: ArticleDao
    
    /**
     * Null response data throws here, and getUserComments turns that into a failed paging state. A
     * comment is dropped only when it is hidden and its relation path is empty, so a hidden
     * comment with a path stays in the list.
     */
    private suspend fun toComments(response: ApiResponse<List<CommentData>>): ApiResponse<List<Comment>> {
        val comments = response.data!!
                .filterNot { it.isHidden && TextUtils.isEmpty(it.relation.path) }
        // Despite its name, articleIds holds the ids of the comments that survived the filter;
        // they are sent to the votes endpoint.
        val articleIds = comments.map { it.id }
        // With nothing left, it returns at once without a votes request, and the response carries
        // no pagination.
        if (articleIds.isEmpty()) {
            return ApiResponse(emptyList())
        }
        val votes = mApi.sendVotes(VotesRequest(RelationType.Comment, articleIds)).data ?: listOf()
        return ApiResponse(
                comments.attachVotes(votes),
                response.pagination)
    }

    /**
     * With filterHidden true every hidden comment is removed; with false all comments are kept.
     */
    private suspend fun toCommentsResponse(
            response: ApiResponse<List<CommentData>>, articleId: Long,
            filterHidden: Boolean
    ): CommentsResponse {
        val commentsData = response.data!!
                .filter { !filterHidden || !it.isHidden }
        // The settings observable is obtained here but only read at the blocking call below, which
        // holds the calling thread until settings emit.
        val settingsSub = mSettingsInteractor.observeSettings()
        // Without a token the subscription request is skipped and the status is false.
        val subscribe = if (mUserStorage.hasToken()) {
            mApi.getArticleSubscriptionStatus(articleId).data ?: StatusData(false)
        } else {
            StatusData(false)
        }
        val comments = commentsData.getArticleVotes()
        val settings: Settings? = settingsSub.toBlocking().first()
        // The title comes from the first comment's relation, falling back to the stored article;
        // with no comments and no stored article it is null.
        return CommentsResponse(
                commentsData.firstOrNull()?.relation?.title
                        ?: mArticleDao.getById(articleId)?.title,
                comments,
                subscribe.status,
                settings?.reportReasons ?: emptyList())
    }


    /**
     * Votes are matched to comments by relationId with a linear search per comment; a comment
     * without a matching vote keeps the values from toComment.
     */
    private fun List<CommentData>.attachVotes(votes: List<VoteData>): List<Comment> {
        return map { article ->
            val comment = article.toComment()
            val vote = votes.firstOrNull { it.relationId == article.id }
            if (vote != null) {
                comment.userVote.set(vote.userVote)
                comment.likes.set(vote.likes)
                comment.dislikes.set(vote.dislikes)
            }
            comment
        }
    }

    /**
     * An empty list returns early, so no votes request is made.
     */
    private suspend fun List<CommentData>.getArticleVotes(): List<Comment> {
        val ids = map { it.id }
        if (ids.isEmpty()) {
            return emptyList()
        }
        val votes = mApi.sendVotes(VotesRequest(RelationType.Comment, ids)).data ?: listOf()
        return attachVotes(votes)
    }

    /**
     * The report reason's title is sent to analytics only after the API call succeeds.
     */
    fun reportComment(comment: Comment, reason: ReportReason) = mApi
            .reportComment(ReportCommentRequest(comment.id, reason.id))
            .composeSchedulers()
            .map {
                Analytics.SocialInteraction.trackReportComment(reason.title)
                Resource.success(null)
            }
            .onErrorReturnResource()

    /**
     * enabled picks between the subscribe and unsubscribe calls; both map to the same empty
     * success resource.
     */
    fun setArticleFavorite(articleId: Long, enabled: Boolean) =
            (if (enabled) mApi.subscribeArticle(articleId) else mApi.unsubscribeArticle(articleId))
            .composeSchedulers()
            .map { Resource.success(null) }
            .onErrorReturnResource()

    fun updateComment(
        commentId: Long,
        text: String,
        file: File?,
        deleteImage: Boolean
    ): Observable<Resource<Any?>> {
        val multiPartFormData = HashMap<String, MultipartBody.Part>()
        multiPartFormData["json"] = MultipartBody.Part.createFormData(
                "json", mGson.toJson(UpdateCommentRequest(text)))
        // deleteImage takes priority over a new file. When neither applies, the file part is null
        // and only the json part is sent.
        when {
            // An empty "file" form field is sent when the image is to be removed.
            deleteImage -> multiPartFormData["file"] = MultipartBody.Part.createFormData("file", "")
            file != null -> {
                val requestFile = file.asRequestBody(
                        "image/jpeg".toMediaTypeOrNull())
                multiPartFormData["file"] = MultipartBody.Part.createFormData("file", file.name, requestFile)
            }
        }
        return mApi.updateCommentWithFile(commentId, multiPartFormData["json"]!!, multiPartFormData["file"])
                .composeSchedulers()
                .map<Resource<Any?>> { Resource.success(null) }
                .onErrorReturnResource()
    }


    /**
     * Sends vote for a comment
     *
     * @param comment comment to vote for
     * @param vote   -1/0/1
     */
    fun voteComment(comment: Comment, vote: Int) {
        // The key includes the comment id, so at most one vote request per comment runs at a time;
        // a vote made while one is running is ignored, and the counters stay untouched.
        val key = "com vote" + comment.id

        if (mOperationManager.isRunning(key))
            return

        val oldVote = comment.userVote.get()
        // Voting the same value again clears the vote. For example, with oldVote 1 and vote 1,
        // newVote is 0, so there is no increment and likes drop by one. With oldVote -1 and vote
        // 1, likes rise by one and dislikes drop by one.
        val newVote = if (vote == oldVote) 0 else vote
        comment.userVote.set(newVote)

        when (newVote) {
            1 -> comment.likes.set(comment.likes.get() + 1)
            -1 -> comment.dislikes.set(comment.dislikes.get() + 1)
        }

        when (oldVote) {
            1 -> comment.likes.set(comment.likes.get() - 1)
            -1 -> comment.dislikes.set(comment.dislikes.get() - 1)
        }

        // The request carries newVote, so a cleared vote is sent as 0.
        val call = mApi.sendVote(SingleVoteRequest(RelationType.Comment, comment.id, newVote))
                .composeAsyncSchedulers()

        // counters are already updated locally, the result is not used
        mOperationManager.execute(key, call, object : OperationCallback<ApiResponse<VoteData>> {
            override fun onResult(voteArticleResponse: ApiResponse<VoteData>) {

            }

            override fun onError(error: Throwable) {

            }
        })
    }

    /**
     * The json part is always present; the file part is added only when a file is given and is
     * sent as JPEG.
     */
    fun createComment(articleId: Long, commentId: Long?, text: String, file: File?): Observable<Resource<Comment>> {
        val multiPartFormData = HashMap<String, MultipartBody.Part>()
        multiPartFormData["json"] = MultipartBody.Part.createFormData(
                "json", mGson.toJson(CreateCommentRequest.create(articleId, commentId, text)))
        file?.let {
            val requestFile = it.asRequestBody("image/jpeg".toMediaTypeOrNull())
            multiPartFormData["file"] = MultipartBody.Part.createFormData(
                    "file", it.name, requestFile)
        }

        return mApi.createComment(multiPartFormData["json"]!!, multiPartFormData["file"])
                .composeSchedulers()
                .map {
                    // The stored count rises by one only after a successful response; if data is
                    // null, the exception travels down the chain as an error.
                    mArticleInteractor.updateCommentsCount(articleId, 1)
                    Resource.success(it.data!!.toComment())
                }
                .onErrorReturnResource()
    }


    fun deleteComment(articleId: Long, commentId: Long) = mApi
            .deleteComment(commentId)
            .composeSchedulers()
            .map {
                // The count drops by one only when the delete call succeeds.
                mArticleInteractor.updateCommentsCount(articleId, -1)
                Resource.success(null)
            }
            .onErrorReturnResource()

    suspend fun getComments(articleId: Long): Resource<CommentsResponse> {
        return try {
            val result = toCommentsResponse(mApi.getArticleComments(articleId), articleId, false)
            // The saved count is the number of comments loaded in this response, with hidden ones
            // included since filterHidden is false.
            mArticleInteractor.saveCommentsCount(articleId, result.comments.size)
            Resource.success(result)
        } catch (e: CancellationException) {
            // left without response due to cancellation. empty in order no to show error
            Resource.success(null)
        } catch (throwable: Exception) {
            val error = throwable.mapError()
            // Missing or gone articles (404, 410) and disabled comments give an empty resource
            // instead of an error message.
            if (error.hasHttpCode(404, 410) || error.getErrorCode() == ErrorCode.CommentsDisabled)
                Resource.createEmpty(null)
            else
                Resource.createError(error.getHumanReadableMessage(), null)
        }
    }

    suspend fun getPopularComments(articleId: Long): Resource<CommentsResponse> {
        return try {
            // Hidden comments are filtered out, and unlike getComments no comment count is saved.
            val result = toCommentsResponse(
                    mApi.getPopularComments(articleId, 100, 6),
                    articleId,
                    true
            )
            Resource.success(result)
        } catch (e: CancellationException) {
            // left without response due to cancellation. empty in order no to show error
            Resource.success(null)
        } catch (throwable: Exception) {
            val error = throwable.mapError()
            if (error.hasHttpCode(404, 410) || error.getErrorCode() == ErrorCode.CommentsDisabled)
                Resource.createEmpty(null)
            else
                Resource.createError(error.getHumanReadableMessage(), null)
        }
    }

    suspend fun getUserComments(userId: Long, pagination: Pagination?): PagingState {
        return try {
            // Skip is 0 only for the first page; later pages send a null skip and the previous
            // pagination's sequence.
            val skip = if (pagination == null) 0 else null
            val response = mApi.getUserComments(
                    userId,
                    skip,
                    pagination?.sequence
            )

            val list = toComments(response)
            PagingState.Loaded(list.data ?: listOf(), 0, response.pagination)
        } catch (e: Exception) {
            // Any exception, including null response data and cancellation, becomes a failed
            // paging state.
            PagingState.Failed(e)
        }
    }
}
