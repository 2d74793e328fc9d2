/*
 * Declares the Retrofit endpoint contract for the app's backend. Each method maps one HTTP verb
 * and path, relative to baseUrl, to a typed ApiResponse wrapper. Retrofit builds the
 * implementation at runtime and turns the @Path, @Query, @Body and @Part arguments into the
 * request. Methods come in three calling styles. Suspend functions return the body directly to
 * coroutine callers, Call results are run by the caller, and rx.Observable results need an RxJava
 * 1 call adapter registered on the Retrofit instance. Several endpoints are declared twice, as an
 * Observable and as a suspend function, on the same path.
 */
package app.api

import app.api.request.ActivateProfileRequest
import app.api.request.AppVersionRequest
import request.EmailSubscriptionRequest
import app.api.request.FavoriteCountRequest
import app.api.request.FcmTokenRequest
import request.LoginRequest
import app.api.request.ReadArticleRequest
import app.api.request.RefreshTokenRequest
import app.api.request.RegisterRequest
import app.api.request.ReportCommentRequest
import app.api.request.ResetPasswordRequest
import requests.SingleVoteRequest
import app.api.request.UpdateProfileRequest
import requests.VotesRequest
import network.ApiResponse
import com.caldarel.android.core.model.AppVersionData
import com.caldarel.android.core.model.ArticleData
import com.caldarel.android.core.model.CommentData
import com.caldarel.android.core.model.CountData
import com.caldarel.android.core.model.FavoriteCountData
import com.caldarel.android.core.model.LoginData
import com.caldarel.android.core.model.NotificationData
import com.caldarel.android.core.model.NotificationType
import com.caldarel.android.core.model.RubricGroupData
import com.caldarel.android.core.model.SettingsData
import com.caldarel.android.core.model.StatusData
import com.caldarel.android.core.model.SubscribedData
import com.caldarel.android.core.model.TokenData
import com.caldarel.android.core.model.User
import com.caldarel.android.core.model.UserSubscriptionItem
import com.caldarel.android.core.model.VoteData
import com.caldarel.android.quizzes.data.model.QuizModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface ApiService {

    companion object {
        /**
         * The paths below are resolved against this value, so it must keep its trailing slash.
         * Retrofit rejects a base URL that does not end in '/', and because no path starts with
         * '/', each one is appended after the last segment instead of replacing the whole path.
         */
        val baseUrl = "https://api.newsapp.example/api/v1/app/android/"
    }

    /**
     * As a suspend function, Retrofit returns the decoded body directly and reports a failed call
     * by throwing, not through a wrapper object.
     */
    @POST("auth/login")
    suspend fun login(@Body loginRequest: LoginRequest): ApiResponse<LoginData>

    /**
     * Returns an unstarted Call, so the caller decides whether to run it synchronously with
     * execute() or asynchronously with enqueue(); each Call instance can be run only once.
     */
    @POST("auth/refresh")
    fun refreshToken(@Body refreshAuthToken: RefreshTokenRequest): Call<ApiResponse<TokenData>>

    @POST("auth/reset")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Observable<ApiResponse<Any>>

    /**
     * Overloads the POST variant below on the same path, and Kotlin picks the method from the
     * argument type: an ActivateProfileRequest sends a PUT and a RegisterRequest sends a POST.
     */
    @PUT("auth/register")
    fun register(@Body registerRequest: ActivateProfileRequest): Observable<ApiResponse<Any>>

    @POST("auth/register")
    fun register(@Body registerRequest: RegisterRequest): Observable<ApiResponse<Any>>

    @POST("auth/logout")
    fun logout(): Observable<ApiResponse<Any>>

    // comments Api
    @GET("comments?relationType=1")
    suspend fun getArticleComments(@Query("relationId") articleId: Long): ApiResponse<List<CommentData>>

    @Multipart
    @POST("comments")
    fun createComment(@Part data: MultipartBody.Part, @Part attachments: MultipartBody.Part?): Observable<ApiResponse<CommentData>>

    /**
     * Uses POST on the comment's own path, not PUT. A null attachments part is handled the same
     * way as in createComment.
     */
    @Multipart
    @POST("comments/{comment_id}")
    fun updateCommentWithFile(@Path("comment_id") commentId: Long, @Part data: MultipartBody.Part, @Part attachments: MultipartBody.Part?): Observable<ApiResponse<Any>>

    @DELETE("comments/{comment_id}")
    fun deleteComment(@Path("comment_id") commentId: Long): Observable<ApiResponse<Any>>

    @POST("comments/report")
    fun reportComment(@Body request: ReportCommentRequest): Observable<ApiResponse<Any>>

    // Votes
    @PUT("vote")
    fun sendVote(@Body request: SingleVoteRequest): Observable<ApiResponse<VoteData>>

    /**
     * Uses the same path as sendVote but with POST and a batch request, and returns a list of
     * VoteData. sendVotes below is the suspend form of this call.
     */
    @POST("vote")
    fun sendVotesRx(@Body request: VotesRequest): Observable<ApiResponse<List<VoteData>>>

    @POST("vote")
    suspend fun sendVotes(@Body request: VotesRequest): ApiResponse<List<VoteData>>

    // Articles
    @GET("articles/rendered/{id}")
    fun getRenderedArticle(@Path("id") id: Long): Observable<ApiResponse<ArticleData>>

    /**
     * Both query parameters are fixed in the path, so this call takes no arguments and always
     * sends the same query.
     */
    @GET("articles/rubrics?group=menu&articlesInRubric=1")
    suspend fun getRubricGroups(): ApiResponse<List<RubricGroupData>>

    /**
     * Retrofit drops a null offset or limit from the query, so passing null leaves that parameter
     * out of the request entirely.
     */
    @GET("articles")
    suspend fun getArticles(@Query("offset") offset: Int?, @Query("limit") limit: Int?): ApiResponse<List<ArticleData>>

    @GET("articles/recommended/{id}")
    fun getRecommendedArticlesRx(@Path("id") id: Long, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Observable<ApiResponse<List<ArticleData>>>

    @GET("articles/recommended/{id}")
    suspend fun getRecommendedArticles(@Path("id") id: Long, @Query("offset") offset: Int?, @Query("limit") limit: Int?): ApiResponse<List<ArticleData>>

    /**
     * Retrofit repeats rubricId once for each list element, so [3, 7] becomes
     * rubricId=3&rubricId=7. An empty list adds no rubricId at all, which makes the request
     * identical to getArticles.
     */
    @GET("articles")
    suspend fun getArticlesByRubric(@Query("rubricId") ids: List<Long>, @Query("offset") offset: Int?, @Query("limit") limit: Int?): ApiResponse<List<ArticleData>>

    @GET("articles/popular")
    suspend fun getPopularArticles(@Query("offset") offset: Int?, @Query("limit") limit: Int?): ApiResponse<List<ArticleData>>

    /**
     * With encoded = true the query is inserted into the path as given, so the caller must
     * percent-encode it. An unescaped '/' or '?' would change the path or start the query string.
     * The offset here is not nullable, and this call takes no limit.
     */
    @GET("articles/search/{q}")
    suspend fun searchArticles(@Path("q", encoded = true) query: String, @Query("offset") offset: Int): ApiResponse<List<ArticleData>>

    @POST("articles/favoriteCount")
    fun getFavoriteCountsRx(@Body body: FavoriteCountRequest): Observable<ApiResponse<List<FavoriteCountData>>>

    @POST("articles/favoriteCount")
    suspend fun getFavoriteCounts(@Body body: FavoriteCountRequest): ApiResponse<List<FavoriteCountData>>

    @POST("version")
    fun checkAppVersion(@Body appVersionRequest: AppVersionRequest): Observable<ApiResponse<AppVersionData>>

    @GET("settings")
    fun getSettings(): Observable<ApiResponse<SettingsData>>

    /**
     * relationType=1 is fixed in the path as in getArticleComments. All three arguments are
     * non-null, so every request carries relationId, limit and minLikes.
     */
    @GET("comments/popular?relationType=1")
    suspend fun getPopularComments(@Query("relationId") relationId: Long, @Query("limit") limit: Int, @Query("minLikes") minLikes: Int): ApiResponse<List<CommentData>>

    @POST("profile/{profile_id}/readArticle")
    fun markArticleRead(@Path("profile_id") userId: Long, @Body body: ReadArticleRequest): Observable<ApiResponse<Any>>

    @HTTP(method = "DELETE", path = "subscription/email", hasBody = true)
    fun deleteSubscriptionEmail(@Body body: ActivateProfileRequest): Observable<ApiResponse<Any>>

    @GET("subscription/article/{article_id}")
    suspend fun getArticleSubscriptionStatus(@Path("article_id") articleId: Long): ApiResponse<StatusData>

    @POST("subscription/article/{article_id}")
    fun subscribeArticle(@Path("article_id") articleId: Long): Observable<ApiResponse<Any>>

    @DELETE("subscription/article/{article_id}")
    fun unsubscribeArticle(@Path("article_id") articleId: Long): Observable<ApiResponse<Any>>

    @POST("subscription/articles")
    fun subscribeAllArticles(): Observable<ApiResponse<Any>>

    @DELETE("subscription/articles")
    fun unsubscribeAllArticles(): Observable<ApiResponse<Any>>

    @GET("subscription/articles")
    fun getSubscribedArticles(): Observable<ApiResponse<SubscribedData>>

    @POST("subscription/email")
    fun subscribeEmail(@Body request: EmailSubscriptionRequest): Observable<ApiResponse<Any>>

    @PUT("subscription/email")
    fun updateSubscriptionEmail(@Body body: ActivateProfileRequest): Observable<ApiResponse<Any>>

    @GET("profile/{user_id}")
    fun getProfile(@Path("user_id") userId: Long): Observable<ApiResponse<User>>

    @PUT("profile/{user_id}")
    fun updateProfile(@Path("user_id") userId: Long, @Body body: UpdateProfileRequest): Observable<ApiResponse<Any>>

    @PUT("profile/email")
    fun updateEmail(@Body body: ActivateProfileRequest): Observable<ApiResponse<Any>>

    @DELETE("profile/{user_id}/delete")
    fun deleteProfile(@Path("user_id") userId: Long): Observable<ApiResponse<Any>>

    /**
     * Overloads subscribeEmail above. Passing a user id selects this profile-scoped path, while
     * the single-argument form posts to subscription/email.
     */
    @POST("profile/{user_id}/email")
    fun subscribeEmail(@Path("user_id") userId: Long, @Body body: EmailSubscriptionRequest): Observable<ApiResponse<Any>>

    @DELETE("personalProfile/avatar")
    fun deleteAvatar(): Observable<ApiResponse<Any>>

    @POST("fcm")
    fun registerFcmToken(@Body tokenRequest: FcmTokenRequest): Observable<ApiResponse<Any>>

    /**
     * The type is written with Retrofit's string converter, by default its toString(); a null type
     * is left out of the query.
     */
    @GET("profile/{user_id}/notifications")
    suspend fun getNotifications(@Path("user_id") userId: Long, @Query("type") type: NotificationType?, @Query("offset") offset: Int, @Query("limit") limit: Int): ApiResponse<List<NotificationData>>

    /**
     * Returns a Call like refreshToken, so the caller chooses between synchronous and asynchronous
     * execution.
     */
    @GET("profile/{user_id}/notifications/count")
    fun getNotificationCount(@Path("user_id") userId: Long): Call<ApiResponse<CountData>>

    @PUT("profile/{user_id}/notifications/{uuid}")
    fun updateNotification(@Path("user_id") userId: Long, @Path("uuid") uuid: String): Observable<ApiResponse<Any>>

    @PUT("profile/{user_id}/notifications")
    fun markNotificationsRead(@Path("user_id") userId: Long): Observable<ApiResponse<Any>>

    @GET("profile/{user_id}/blockedUsers")
    fun getBlockedUsers(@Path("user_id") myId: Long): Observable<ApiResponse<List<User>>>

    @POST("profile/{user_id}/blockedUsers/{blockUserId}")
    fun blockUser(@Path("user_id") myId: Long, @Path("blockUserId") blockUserId: Long): Observable<ApiResponse<Any>>

    @DELETE("profile/{user_id}/blockedUsers/{blockUserId}")
    fun unblockUser(@Path("user_id") myId: Long, @Path("blockUserId") blockUserId: Long): Observable<ApiResponse<Any>>

    /**
     * A null offset or sequence is dropped from the query. Kotlin callers that omit limit send 15,
     * while Java callers must pass it explicitly.
     */
    @GET("profile/{user_id}/favoriteArticles")
    suspend fun getFavorites(@Path("user_id") userId: Long, @Query("offset") offset: Int?, @Query("sequence") sequence: Int?, @Query("limit") limit: Int = 15): ApiResponse<List<ArticleData>>

    @POST("profile/{user_id}/favoriteArticles/{article_id}")
    fun addFavorite(@Path("user_id") userId: Long, @Path("article_id") articleId: Long): Observable<ApiResponse<Any>>

    @DELETE("profile/{user_id}/favoriteArticles/{article_id}")
    fun removeFavorite(@Path("user_id") userId: Long, @Path("article_id") articleId: Long): Observable<ApiResponse<Any>>

    /**
     * Paged like getFavorites, with the same default limit of 15.
     */
    @GET("profile/{profile_id}/comments")
    suspend fun getUserComments(@Path("profile_id") profileId: Long, @Query("offset") offset: Int?, @Query("sequence") sequence: Int?, @Query("limit") limit: Int = 15): ApiResponse<List<CommentData>>

    @GET("profile/{profile_id}/likedArticles")
    suspend fun getUserLikes(@Path("profile_id") profileId: Long, @Query("offset") offset: Int?, @Query("sequence") sequence: Int?, @Query("limit") limit: Int = 15): ApiResponse<List<ArticleData>>

    @GET("profile/{user_id}/subscription/settings")
    fun getSubscriptionSettings(@Path("user_id") userId: Long): Observable<ApiResponse<List<UserSubscriptionItem>>>

    @POST("profile/{user_id}/subscription/settings")
    fun updateSubscriptionSettings(@Path("user_id") userId: Long, @Body body: UserSubscriptionItem): Observable<ApiResponse<Any>>

    @GET("quizzes")
    suspend fun getQuizzes(@Query("offset") offset: Int?, @Query("limit") limit: Int?): ApiResponse<List<QuizModel>>

    @GET("quizzes/{uuid}")
    suspend fun getQuiz(@Path("uuid") uuid: String): ApiResponse<QuizModel>

    /**
     * The uuid is a String path segment that Retrofit escapes because encoded is not set, unlike
     * the query in searchArticles.
     */
    @GET("quizzes/recommended/{uuid}")
    suspend fun getRecommendedQuizzes(@Path("uuid") uuid: String, @Query("offset") offset: Int?, @Query("limit") limit: Int?): ApiResponse<List<QuizModel>>
}
