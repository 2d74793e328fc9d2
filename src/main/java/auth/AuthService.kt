package auth

import app.api.ApiService

/**
 * The same endpoints as ApiService, built by AppModule without ErrorHandlingAdapterFactory, so its
 * errors arrive as Retrofit's own HttpException.
 */
interface AuthService : ApiService
