/*
 * Wraps the sign-in, registration, verification-code and password calls of coreStore.network in
 * RxJava Singles or Completables that the caller subscribes to. Calls that return an auth response
 * share one success sequence: the token is set on the network layer, lastUserId is updated, the
 * session is saved on coreStore, and only the user id reaches the subscriber. The Facebook,
 * Google, Line and Wechat logins first run a data migration chosen by type, tracked per user by
 * keys in coreStore.cache. Every public method composes its chain with ExceptionTransform before
 * returning it.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.request.PasswordModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The repository keeps no state of its own, so each successful login overwrites the token,
 * lastUserId and session left by the previous one.
 */
class AuthDataRepository(private val coreStore: CoreStore) {

    /**
     * Resets the password with an emailed code and signs the user in with the returned auth. The
     * side effects sit in doOnSuccess, so nothing is stored when the request fails.
     */
    fun changePass(email: String, code: String, pass: String, type: String): Single<Int> {
        return coreStore.network.changePass(email, code, pass, type)
            .doOnSuccess {
                // The token is set before the session is saved, and every auth flow below repeats
                // this order.
                coreStore.network.setAuthToken(it.token)
                coreStore.lastUserId = it.userId // user changed
                coreStore.saveSession(it)
            }
            .compose(ExceptionTransform.single())
            .map {
                // This map runs after ExceptionTransform, so the transform sees the full auth
                // response and subscribers get only the user id. For example, an auth with userId
                // 42 emits 42.
                it.userId
            }
    }

    /**
     * Emits the response's exist flag. Here the map runs before ExceptionTransform, the opposite
     * order from the auth flows.
     */
    fun checkEmail(email: String): Single<Boolean> {
        return coreStore.network.checkEmail(email)
            .map {
                it.exist
            }
            .compose(ExceptionTransform.single())
    }

    /**
     * Both code checks emit only the server's message string. The login and no-login variants call
     * separate network methods with the same arguments.
     */
    fun checkEmailCodeLogin(email: String, type: String, code: String): Single<String> {
        return coreStore.network.checkEmailCodeLogin(email, type, code)
            .map {
                it.message
            }
            .compose(ExceptionTransform.single())
    }

    fun checkEmailCodeNoLogin(email: String, type: String, code: String): Single<String> {
        return coreStore.network.checkEmailCodeNoLogin(email, type, code)
            .map {
                it.message
            }
            .compose(ExceptionTransform.single())
    }

    /**
     * Password login by email, with the same success side effects as changePass.
     */
    fun emailLogin(email: String, pass: String): Single<Int> {
        return coreStore.network.login(email, password = pass)
            .doOnSuccess {
                coreStore.network.setAuthToken(it.token)
                coreStore.lastUserId = it.userId // user changed
                coreStore.saveSession(it)
            }
            .compose(ExceptionTransform.single())
            .map {
                it.userId
            }
    }

    /**
     * Emits only the message from the pass-code request.
     */
    fun getPassCode(password: String): Single<String> {
        return coreStore.network.getPassCode(password)
            .map {
                it.message
            }
            .compose(ExceptionTransform.single())
    }

    /**
     * The migration runs inside flatMap, before doOnSuccess, so a migration error ends the Single
     * and the session is not saved. toSingleDefault(auth) re-emits the original auth once the
     * migration completes.
     */
    fun loginWithFacebook(type: Int, code: String): Single<Int> {
        return coreStore.network.loginWithFacebook(code)
            .flatMap { auth ->
                syncMigrationData(type, auth.token, auth.userId).toSingleDefault(auth)
            }
            .doOnSuccess {
                coreStore.network.setAuthToken(it.token)
                coreStore.lastUserId = it.userId // user changed
                coreStore.saveSession(it)
            }
            .compose(ExceptionTransform.single())
            .map {
                it.userId
            }
    }

    fun loginWithGoogle(type: Int, code: String): Single<Int> {
        return coreStore.network.loginWithGoogle(code)
            .flatMap { auth ->
                syncMigrationData(type, auth.token, auth.userId).toSingleDefault(auth)
            }
            .doOnSuccess {
                coreStore.network.setAuthToken(it.token)
                coreStore.lastUserId = it.userId // user changed
                coreStore.saveSession(it)
            }
            .compose(ExceptionTransform.single())
            .map {
                it.userId
            }
    }

    /**
     * autoRegister is passed to the network call unchanged, while type only selects the migration.
     */
    fun loginWithLine(autoRegister: Int, type: Int, code: String): Single<Int> {
        return coreStore.network.loginWithLine(code, autoRegister)
            .flatMap { auth ->
                syncMigrationData(type, auth.token, auth.userId).toSingleDefault(auth)
            }
            .doOnSuccess {
                coreStore.network.setAuthToken(it.token)
                coreStore.lastUserId = it.userId // user changed
                coreStore.saveSession(it)
            }
            .compose(ExceptionTransform.single())
            .map {
                it.userId
            }
    }

    /**
     * Unlike the other social logins, this one takes no type and runs no migration.
     */
    fun loginWithTwitter(
        oauthToken: String,
        oauthTokenSecret: String,
        userId: String,
        screenName: String
    ): Single<Int> {
        return coreStore.network.loginWithTwitter(
            oauthToken,
            oauthTokenSecret,
            userId,
            screenName
        ).doOnSuccess {
            coreStore.network.setAuthToken(it.token)
            coreStore.lastUserId = it.userId // user changed
            coreStore.saveSession(it)
        }
            .compose(ExceptionTransform.single())
            .map {
                it.userId
            }
    }

    fun loginWithWechat(type: Int, code: String): Single<Int> {
        return coreStore.network.loginWithWechat(code)
            .flatMap { auth ->
                syncMigrationData(type, auth.token, auth.userId).toSingleDefault(auth)
            }
            .doOnSuccess {
                coreStore.network.setAuthToken(it.token)
                coreStore.lastUserId = it.userId // user changed
                coreStore.saveSession(it)
            }
            .compose(ExceptionTransform.single())
            .map {
                it.userId
            }
    }

    /**
     * Registration signs the user in at once by storing the returned token and session.
     */
    fun registerEmail(email: String, pass: String, nick: String): Single<Int> {
        return coreStore.network.register(email, pass, nick)
            .doOnSuccess {
                coreStore.network.setAuthToken(it.token)
                coreStore.lastUserId = it.userId // user changed
                coreStore.saveSession(it)
            }
            .compose(ExceptionTransform.single())
            .map {
                it.userId
            }
    }

    /**
     * captcha may be null and is forwarded as is.
     */
    fun sendLoginCode(email: String, type: String, captcha: String?): Single<String> {
        return coreStore.network.sendLoginCode(email, type, captcha)
            .map {
                it.message
            }
            .compose(ExceptionTransform.single())
    }

    fun sendNoLoginCode(email: String, type: String): Single<String> {
        return coreStore.network.sendNoLoginCode(email, type)
            .map {
                it.message
            }
            .compose(ExceptionTransform.single())
    }

    /** Sends a code to the phone; emits the server's message. */
    fun sendCode(phone: String): Single<String> {
        return coreStore.network.api.sendSms(phone)
            .map {
                it.message
            }
            .compose(ExceptionTransform.single())
    }

    /** Emits whether an account already uses the phone number. */
    fun checkPhone(phone: String): Single<Boolean> {
        return coreStore.network.api.validateMobile(phone)
            .map {
                it.exist
            }
            .compose(ExceptionTransform.single())
    }

    /**
     * PasswordModel is built here with phone and password only, while resetPassword also passes
     * the code.
     */
    fun phoneLogin(phone: String, pass: String): Single<Int> {
        return coreStore.network.api.loginMobile(PasswordModel(phone, pass))
            .doOnSuccess {
                coreStore.network.setAuthToken(it.token)
                coreStore.lastUserId = it.userId // user changed
                coreStore.saveSession(it)
            }
            .compose(ExceptionTransform.single())
            .map {
                it.userId
            }
    }

    /**
     * Like registerEmail, this stores the token and session as soon as the server answers.
     */
    fun registerPhone(phone: String, pass: String, code: String, nick: String): Single<Int> {
        return coreStore.network.api.registerMobile(phone, pass, code, nick)
            .doOnSuccess {
                coreStore.network.setAuthToken(it.token)
                coreStore.lastUserId = it.userId // user changed
                coreStore.saveSession(it)
            }
            .compose(ExceptionTransform.single())
            .map {
                it.userId
            }
    }

    /** Sets a new password for the phone's account; the next sign-in takes it. */
    fun resetPassword(phone: String, pass: String, code: String): Completable {
        // ignoreElement drops the response body, so callers learn only success or failure. No
        // token or session is stored.
        return coreStore.network.api.resetMobilePassword(PasswordModel(phone, pass, code))
            .ignoreElement()
            .compose(ExceptionTransform.completable())
    }

    // type 1 migrates the user's login data, type 2 the FM book data
    private fun syncMigrationData(type: Int, token: String, userId: Int): Completable = when (type) {
        // The token is set here, ahead of the caller's doOnSuccess, so the migration request
        // already carries the new user's token.
        1 -> {
            coreStore.network.setAuthToken(token)
            syncUserLoginData(userId)
        }
        2 -> {
            coreStore.network.setAuthToken(token)
            syncFMBookData(userId)
        }
        else -> Completable.complete()
    }

    /**
     * Runs migrateUserBookMarkData only when cache.shouldSync returns true for the per-user key.
     * With userId 42 the key is "save_user_migrationData:42". doneSync marks that key only after
     * the request succeeds, so a failed request leaves it unmarked.
     */
    private fun syncUserLoginData(userId: Int): Completable {
        val key = "save_user_migrationData:$userId"
        if (coreStore.cache.shouldSync(key, true)) {
            return coreStore.network.migrateUserBookMarkData()
                .doOnSuccess { coreStore.cache.doneSync("save_user_migrationData:$userId", true) }
                .ignoreElement()
        }
        // When shouldSync returns false, the migration is skipped and the login goes on at once.
        return Completable.complete()
    }

    /**
     * Follows the same pattern as syncUserLoginData with its own key prefix, for example
     * "save_user_migrationData_FM:42", so the two migrations are tracked separately.
     */
    private fun syncFMBookData(userId: Int): Completable {
        val key = "save_user_migrationData_FM:$userId"
        if (coreStore.cache.shouldSync(key, true)) {
            return coreStore.network.migrateUserFMData()
                .doOnSuccess { coreStore.cache.doneSync("save_user_migrationData_FM:$userId", true) }
                .ignoreElement()
        }
        return Completable.complete()
    }
}
