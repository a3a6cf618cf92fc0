/*
 * Gathers social sign-in, a stored user table, event logging that waits for confirmation, lazily
 * created engines and a size builder in one class whose four untyped fields change role with the
 * constructor. The context and callback constructor prepares Google, LINE and Facebook clients.
 * The sign-in methods start activities with request codes 6 and 5, and handleActivityResult turns
 * their results into AuthorizationCallback calls before passing every result to the Facebook
 * callback manager. The database constructor supplies the statements the user methods run. Each
 * method casts the fields to the types it needs, so it works only on an instance set up by the
 * matching constructor or setters.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.internal.t0
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.ce0
import com.google.android.gms.internal.ads.dd_2
import com.google.android.gms.internal.ads.eh_2
import com.google.android.gms.internal.ads.kl0
import com.google.android.gms.internal.ads.mm0
import com.google.android.gms.internal.ads.ow0
import com.google.android.gms.internal.ads.r30
import com.google.android.gms.internal.ads.wb_2
import com.google.android.gms.internal.ads.wn
import com.google.android.gms.internal.ads.zzcaz
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import com.evbetor.app.ui.authorization.AuthorizationCallback
import com.elritix.data.database.AppDatabase_Impl
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import analytics.EventLogger
import analytics.EventReceiver
import dbutil.CursorColumns
import shrunk.*
import dbutil.QueryUtil
import entity.UserEntity
import eventlog.BaseEventLogger
import listener.BannerItemClickListener
import setup.LineSetup
import app.task.DispatchRunnable
import task.FlagRegistry

class SocialLoginManager :
    EventLogger, EventReceiver {
    companion object {
        @JvmStatic
        fun loginWithFacebook(fragment: Fragment) {
            val token = AccessToken.getCurrentAccessToken()
            // When an unexpired token is present, the earlier session is logged out before the
            // new login asks for email and public_profile.
            if (token != null && !token.isExpired) {
                LoginManager.getInstance().logOut()
            }
            t0.e(fragment.requireContext())
            // The login result arrives as an activity result of the fragment, from which
            // handleActivityResult forwards it to the callback manager.
            LoginManager.getInstance().logInWithReadPermissions(fragment, listOf("email", "public_profile"))
        }
    }

    /**
     * The four fields are untyped because each constructor gives them another role. With the
     * database constructor, callOwner is the database, callbacks the insert adapter and line the
     * delete statement. With the context constructor, callOwner is the callback fragment, gsc the
     * Google client, callbacks the Facebook callback manager and line the LINE client. For the
     * engine getters, callOwner and gsc are locks and callbacks and line the cached engines. For
     * build, they hold key size, IV size, tag size and the variant.
     */
    var callOwner: Any? = null
    var gsc: Any? = null
    var callbacks: Any? = null
    var line: Any? = null

    /**
     * Mode 3 prepares the size builder with line set to the kl0.h variant and no sizes yet. Any
     * other mode creates two fresh lock objects for the engine getters and leaves both engine
     * slots null, so each engine is created on first use.
     */
    constructor(mode: Int) {
        when (mode) {
            3 -> {
                callOwner = null
                gsc = null
                callbacks = null
                line = kl0.h
            }
            else -> {
                callOwner = Any()
                gsc = Any()
            }
        }
    }

    /**
     * Runs the delete statement held in line. The statement is taken with a(), and the update runs
     * between database.c() and database.k(). database.p() is reached only when the update returns
     * normally, and d(stmt) hands the statement back even when something throws.
     */
    fun deleteAllUsers() {
        val database = callOwner as AppDatabase_Impl
        database.b()
        val statement = line as DaoStatement
        val stmt = statement.a()
        try {
            database.c()
            try {
                stmt.runUpdate()
                database.p()
            } finally {
                database.k()
            }
        } finally {
            statement.d(stmt)
        }
    }

    /**
     * Forwards the bundle to the logger in callOwner, then blocks for at most 500 units of the
     * TimeUnit in gsc, or until onEvent sees the event named _ae. The lock on callbacks keeps one
     * latch at a time, since concurrent calls would otherwise replace each other's latch in line.
     */
    override fun logEvent(bundle: Bundle?) {
        synchronized(callbacks!!) {
            Objects.toString(bundle)
            // The latch is stored before the logger is called, so an _ae event delivered during
            // that call already finds it and counts it down.
            line = CountDownLatch(1)
            (callOwner as BaseEventLogger).logEvent(bundle)
            try {
                (line as CountDownLatch).await(500, gsc as TimeUnit)
            } catch (e: InterruptedException) {
                // stop waiting and go on
                Thread.currentThread().interrupt()
            }
            // Clearing the field makes onEvent ignore events that arrive after the wait, whether
            // the wait ended by count-down or by timeout.
            line = null
        }
    }

    /**
     * Returns the user with a non-null token and the latest lastLoginTime, or null when no row has
     * a token. For example, if token holders have lastLoginTime 100 and 200, the one with 200 is
     * returned. Cursor and query are released in the finally block on every path.
     */
    fun getLatestUser(): UserEntity? {
        val query = androidx.room.RoomSQLiteQuery.acquire("select * from user where token is not NULL order by lastLoginTime desc", 0)
        val database = callOwner as AppDatabase_Impl
        database.b()
        val cursor = QueryUtil.query(database, query, false)
        var user: UserEntity? = null
        try {
            // All column indexes are looked up before the cursor moves, so a missing column throws
            // even when no row matches.
            val uidIndex = CursorColumns.indexOrThrow(cursor, "uid")
            val nickIndex = CursorColumns.indexOrThrow(cursor, "nick")
            val avatarIndex = CursorColumns.indexOrThrow(cursor, "avatar")
            val mobileIndex = CursorColumns.indexOrThrow(cursor, "mobile")
            val emailIndex = CursorColumns.indexOrThrow(cursor, "email")
            val emailVerifyIndex = CursorColumns.indexOrThrow(cursor, "email_verify")
            val regTimeIndex = CursorColumns.indexOrThrow(cursor, "regTime")
            val vipLevelIndex = CursorColumns.indexOrThrow(cursor, "vipLevel")
            val vipTimeIndex = CursorColumns.indexOrThrow(cursor, "vipTime")
            val vipExpiredTimeIndex = CursorColumns.indexOrThrow(cursor, "vipExpiredTime")
            val coinIndex = CursorColumns.indexOrThrow(cursor, "coin")
            val premiumIndex = CursorColumns.indexOrThrow(cursor, "premium")
            val dedicatedPremiumIndex = CursorColumns.indexOrThrow(cursor, "dedicated_premium")
            val checkedInIndex = CursorColumns.indexOrThrow(cursor, "checkedIn")
            val vipStateIndex = CursorColumns.indexOrThrow(cursor, "vipState")
            val lastLoginTypeIndex = CursorColumns.indexOrThrow(cursor, "lastLoginType")
            val tokenIndex = CursorColumns.indexOrThrow(cursor, "token")
            val lastLoginTimeIndex = CursorColumns.indexOrThrow(cursor, "lastLoginTime")
            val followAuthorNumberIndex = CursorColumns.indexOrThrow(cursor, "followAuthorNumber")
            val userIdentityIndex = CursorColumns.indexOrThrow(cursor, "user_identity")
            val userShortStoryIndex = CursorColumns.indexOrThrow(cursor, "user_short_story")
            // Only the first row of the descending order is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                val uid = cursor.getInt(uidIndex)
                val nick = cursor.getString(nickIndex)
                val avatar = cursor.getString(avatarIndex)
                val mobile = cursor.getString(mobileIndex)
                val email = cursor.getString(emailIndex)
                val emailVerify = cursor.getInt(emailVerifyIndex)
                val regTime = cursor.getLong(regTimeIndex)
                val vipLevel = cursor.getInt(vipLevelIndex)
                val vipTime = cursor.getLong(vipTimeIndex)
                val vipExpiredTime = cursor.getLong(vipExpiredTimeIndex)
                val coin = cursor.getInt(coinIndex)
                val premium = cursor.getInt(premiumIndex)
                val dedicatedPremium = cursor.getInt(dedicatedPremiumIndex)
                // Integer flags become booleans here and for vipState and userShortStory: any
                // non-zero value is true.
                val checkedIn = cursor.getInt(checkedInIndex) != 0
                val vipState = cursor.getInt(vipStateIndex) != 0
                val lastLoginType = cursor.getInt(lastLoginTypeIndex)
                // Only token and lastLoginTime are checked for SQL NULL; the other columns are
                // read directly with the cursor getters.
                val token: String? = if (cursor.isNull(tokenIndex)) null else cursor.getString(tokenIndex)
                val lastLoginTime: Long? =
                    if (!cursor.isNull(lastLoginTimeIndex)) cursor.getLong(lastLoginTimeIndex) else null
                val followAuthorNumber = cursor.getInt(followAuthorNumberIndex)
                val userIdentity = cursor.getInt(userIdentityIndex)
                val userShortStory = cursor.getInt(userShortStoryIndex) != 0
                user = UserEntity(
                    uid, nick, avatar, mobile, email, emailVerify, regTime, vipLevel, vipTime, vipExpiredTime,
                    coin, premium, dedicatedPremium, checkedIn, vipState, lastLoginType, token, lastLoginTime,
                    followAuthorNumber, userIdentity, userShortStory
                )
            }
        } finally {
            cursor.close()
            query.release()
        }
        return user
    }

    /**
     * With a remembered account, this tries a silent sign-in and hands the outcome to a
     * BannerItemClickListener built with this manager and the fragment. Otherwise it opens the
     * interactive sign-in screen.
     */
    fun signInWithGoogle(context: Context, fragment: Fragment) {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        val client = gsc as GoogleSignInClient
        if (account != null) {
            client.silentSignIn().addOnCompleteListener(
                BannerItemClickListener(
                    5,
                    this,
                    fragment
                )
            )
        } else {
            // Request code 6 is the one handleActivityResult reads as a Google result.
            fragment.startActivityForResult(client.signInIntent, 6)
        }
    }

    /**
     * Opens LINE login for the PROFILE scope through the fragment, using request code 5, which
     * handleActivityResult reads as a LINE result.
     */
    fun signInWithLine(fragment: Fragment) {
        try {
            val context = fragment.requireContext()
            val paramsBuilder = LineAuthenticationParams.Builder()
            paramsBuilder.scopes(Collections.singletonList(Scope.PROFILE))
            val params = paramsBuilder.build()
            val configBuilder = LineAuthenticationConfig.Builder("YOUR_LINE_CHANNEL_ID", context)
            val config = configBuilder.build()
            // The flag is set before the task is submitted, so only the first call starts the
            // DispatchRunnable, on a new single-thread executor with the application context.
            if (!LineSetup.initialized) {
                LineSetup.initialized = true
                Executors.newSingleThreadExecutor().execute(DispatchRunnable(context.applicationContext, 10))
            }
            val intent = Intent(context, LineAuthenticationActivity::class.java)
            intent.putExtra("authentication_config", config)
            intent.putExtra("authentication_params", params)
            fragment.startActivityForResult(intent, 5)
        } catch (e: Exception) {
            // An exception while building the config or starting the activity is reported to the
            // owning fragment as code 1001, with the exception message and false.
            val message = e.message
            ((callOwner as Fragment) as AuthorizationCallback).onAuthorizationResult(1001, message, false, "line")
        }
    }

    /**
     * Reads request code 5 as LINE and 6 as Google and reports through AuthorizationCallback on
     * the fragment in callOwner. Every request code, these two included, is then passed to the
     * Facebook callback manager.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val owner = callOwner as Fragment
        if (requestCode != 5) {
            if (requestCode == 6) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                try {
                    // getResult throws ApiException when sign-in failed, which sends control to
                    // the status-code branches below.
                    val account = task.getResult(ApiException::class.java)
                    val map = HashMap<String, String?>()
                    // A null account still produces a callback, with an empty map and type 7.
                    if (account != null) {
                        map["token"] = account.idToken
                    }
                    (owner as AuthorizationCallback).onDataLoaded(map, 7)
                } catch (e: ApiException) {
                    e.printStackTrace()
                    // Status 7 gives the network error message with true. Status 12501 goes to
                    // onAuthorizationError with the status. Any other status is passed on with the
                    // authorization-failed message and false.
                    when (e.statusCode) {
                        7 -> (owner as AuthorizationCallback).onAuthorizationResult(
                            1000,
                            "网络链接异常，请检查网络连接",
                            true,
                            "google"
                        )
                        12501 -> (owner as AuthorizationCallback).onAuthorizationError(
                            e.statusCode,
                            "google"
                        )
                        else -> (owner as AuthorizationCallback).onAuthorizationResult(
                            e.statusCode,
                            "授权失败",
                            false,
                            "google"
                        )
                    }
                }
            }
        } else {
            // A missing intent or a missing result extra becomes an internal-error result, so the
            // branches below always have a result to read.
            val result: LineLoginResult = if (intent == null) {
                LineLoginResult.internalError("Callback intent is null")
            } else {
                intent.getParcelableExtra<LineLoginResult>("authentication_result")
                    ?: LineLoginResult.internalError("Authentication result is not found.")
            }
            val error = result.errorData
            // Branches follow the ordinal, so they depend on the declaration order of the
            // response-code enum. Ordinal 1 reports 1001 and 4 reports 1002. Ordinal 2 gives the
            // network message, and 3 and 5 give 1004 and 1005 with the error message and true. Any
            // other ordinal gives 1006 with false.
            when (result.responseCode.ordinal) {
                0 -> {
                    val credential = result.lineCredential
                    // A success without a credential sends no callback at all; with one, the
                    // access token string goes out as type 16.
                    if (credential != null) {
                        val token = credential.accessToken.tokenString
                        val map = HashMap<String, String?>()
                        map["token"] = token
                        (owner as AuthorizationCallback).onDataLoaded(map, 16)
                    }
                }
                1 -> (owner as AuthorizationCallback).onAuthorizationError(1001, "line")
                4 -> (owner as AuthorizationCallback).onAuthorizationError(1002, "line")
                2 -> (owner as AuthorizationCallback).onAuthorizationResult(
                    1000,
                    "网络链接异常，请检查网络连接",
                    true,
                    "line"
                )
                3 -> (owner as AuthorizationCallback).onAuthorizationResult(1004, error.message, true, "line")
                5 -> (owner as AuthorizationCallback).onAuthorizationResult(1005, error.message, true, "line")
                else -> (owner as AuthorizationCallback).onAuthorizationResult(1006, error.message, false, "line")
            }
        }
        (callbacks as CallbackManagerImpl).onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Inserts the user through the adapter in callbacks. a() supplies the statement, e() binds the
     * user to it, and d() hands it back in a finally block. database.p() runs only after the
     * update returns, and database.k() runs on every path.
     */
    fun insertUser(user: UserEntity) {
        val database = callOwner as AppDatabase_Impl
        database.b()
        database.c()
        try {
            val adapter = callbacks as androidx.work.impl.model.t_2
            val stmt = adapter.a()
            try {
                adapter.e(stmt, user)
                stmt.runUpdate()
            } finally {
                adapter.d(stmt)
            }
            database.p()
        } finally {
            database.k()
        }
    }

    /**
     * Creates the engine in callbacks once, under the lock on callOwner. It uses the application
     * context when there is one and the string read from FlagRegistry for the wb_2.a flag. Later
     * calls return the same instance and ignore their arguments.
     */
    fun getPrimaryEngine(context: Context, versionInfo: zzcaz, listener: ce0): eh_2 {
        return synchronized(callOwner!!) {
            if (callbacks as eh_2? == null) {
                val applicationContext = context.applicationContext
                val engineContext = applicationContext ?: context
                val flag = wb_2.a
                val value = FlagRegistry.current.reader.read(flag) as String
                callbacks = eh_2(engineContext, versionInfo, value, listener)
            }
            callbacks as eh_2
        }
    }

    /**
     * Accepts only 12 or 16 and stores the size in gsc for build. Any other value, such as 8,
     * throws with that value in the message and leaves gsc unchanged.
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        if (size != 12 && size != 16) {
            throw GeneralSecurityException(
                String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", size)
            )
        }
        gsc = size
    }

    /**
     * Same lazy pattern as getPrimaryEngine, but locked on gsc, cached in line and given the
     * string from dd_2.a.l(). The two engines are created and cached independently.
     */
    fun getSecondaryEngine(context: Context, versionInfo: zzcaz, listener: ce0): eh_2 {
        return synchronized(gsc!!) {
            if (line as eh_2? == null) {
                val applicationContext = context.applicationContext
                line = eh_2(applicationContext ?: context, versionInfo, dd_2.a.l() as String, listener)
            }
            line as eh_2
        }
    }

    /**
     * Accepts only 16, 24 or 32 and stores the size in callOwner for build; a size such as 20
     * throws and leaves callOwner unchanged.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(size: Int) {
        if (size != 16 && size != 24 && size != 32) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size)
            )
        }
        callOwner = size
    }

    /**
     * Requires key, IV and tag sizes in callOwner, gsc and callbacks, checked in that order so the
     * first missing one names the exception. It passes them with the variant in line to mm0.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): mm0 {
        val keySize = callOwner as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (gsc as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (callbacks as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        val ivSize = gsc as Int
        val tagSize = callbacks as Int
        val variant = line as kl0
        return mm0(keySize, ivSize, tagSize, variant)
    }

    /**
     * Counts the latch down only for the event named _ae and returns at once when no logEvent call
     * is waiting. Other names leave the wait to run to its timeout.
     */
    override fun onEvent(bundle: Bundle?, name: String?) {
        val latch = line as CountDownLatch? ?: return
        if ("_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Stores the two sources, the config and the sink in the four fields, in that order.
     */
    constructor(primarySource: wn, secondarySource: wn, config: r30, sink: ow0) {
        this.callOwner = primarySource
        this.gsc = secondarySource
        this.callbacks = config
        line = sink
    }

    /**
     * Keeps the database in callOwner, the t_2 adapter built with 3 in callbacks for insertUser,
     * and the DaoStatement built with 16 in line for deleteAllUsers. gsc holds a b_2 built with
     * 20.
     */
    constructor(database: AppDatabase_Impl) {
        this.callOwner = database
        gsc = androidx.work.impl.model.b_2(database, 20)
        androidx.work.impl.model.t_2(database, 2)
        callbacks = androidx.work.impl.model.t_2(database, 3)
        line = DaoStatement(database, 16)
        DaoStatement(database, 17)
    }

    /**
     * The callback must be a Fragment, since it is cast to one and stored as callOwner.
     * signInWithLine and handleActivityResult later cast it back to AuthorizationCallback.
     */
    constructor(context: Context, callback: AuthorizationCallback) {
        callOwner = callback as Fragment
        // The default sign-in with the email scope and an ID token for the server client id.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
            .build()
        gsc = GoogleSignIn.getClient(context, options)
        line = LineApiClientBuilder(context, "YOUR_LINE_CHANNEL_ID").build()
        val callbackManager = CallbackManagerImpl()
        this.callbacks = callbackManager
        val loginManager = LoginManager.getInstance()
        val loginCallback = LoginCallback(this, 23)
        // The login manager answers the callback manager's Login request code, so the final
        // dispatch in handleActivityResult routes Facebook login results to this callback.
        loginManager.registerCallback(callbackManager, loginCallback)
    }

    constructor()
}
