/*
 * Runs one refresh at a time. refreshToken is synchronized on the instance, so threads that get a
 * 401 together queue up. The first one to refresh records the access token it replaced. Later
 * threads holding that same old token skip the network and only report whether a token is stored.
 * clearRefreshedTokens forgets every recorded token.
 */
package app.core.managers

import app.api.ApiService
import app.api.request.RefreshTokenRequest
import app.storage2.UserStorage
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Swaps an expired access token for a new pair through auth/refresh. Called by the HTTP client on a
 * 401; ApiService comes through a Provider because that client is what ApiService is built on.
 */
@Singleton
class TokenRefresher @Inject constructor(
    private val api: Provider<ApiService>,
    private val userStorage: UserStorage
) {

    /**
     * Access tokens already replaced. A request that failed with one of them raced a refresh that
     * has been done, so it only needs to be sent again with the stored token.
     */
    private val refreshedTokens = HashSet<String>()

    /**
     * Blocks while the refresh request runs; concurrent 401s wait here and reuse its result.
     * Returns true when the stored token may be retried.
     */
    @Synchronized
    fun refreshToken(oldToken: String?): Boolean {
        if (oldToken != null && oldToken in refreshedTokens) {
            return userStorage.hasToken()
        }
        // With no stored refresh token there is nothing to trade, so the method returns false
        // without making a request.
        val refreshToken = userStorage.refreshToken ?: return false
        val response = try {
            // execute runs the call synchronously on the calling thread while the lock is held, so
            // waiting threads block for its whole duration.
            api.get().refreshToken(RefreshTokenRequest(refreshToken)).execute()
        } catch (e: IOException) {
            return false
        }
        val tokens = response.body()?.data
        // An error status or a body without data leaves the stored tokens untouched.
        if (!response.isSuccessful || tokens == null) {
            return false
        }
        // A null oldToken is never recorded, so each such call makes its own refresh request.
        oldToken?.let { refreshedTokens.add(it) }
        userStorage.saveTokens(tokens.accessToken, tokens.refreshToken)
        return true
    }

    @Synchronized
    fun clearRefreshedTokens() {
        refreshedTokens.clear()
    }
}
