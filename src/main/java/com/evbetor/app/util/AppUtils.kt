/*
 * Gathers app-wide helpers in one singleton: launcher badges chosen by device maker, keyboard and
 * full-screen view flags, toasts, day-boundary checks on timestamps, file size and deletion walks,
 * number and size text, hex digests and Chinese locale choice. Apart from the toast field, which
 * showToast replaces on each call, the object holds no state that its helpers change.
 * setBadgeCount picks a path with getSystemProperty and getLauncherClassName and hands
 * Huawei-style devices to setHuaweiBadge. isWithinGracePeriod builds on getDayStart. Many helpers
 * catch their failures and return a fallback value instead of throwing.
 */
package com.evbetor.app.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

object AppUtils {

    /**
     * Keeps the last toast so showToast can cancel it before showing the next one, so rapid calls
     * replace each other instead of queueing.
     */
    @JvmField
    var toast: Toast? = null
    @JvmField
    val alphabet = charArrayOf()
    @JvmField
    val emptyStrings = arrayOf("", "", "", "", "", "", "")

    fun strip(charSequence: CharSequence): String {
        val result = Pattern.compile("").matcher(charSequence.toString())
                .replaceAll("")
        return result
    }

    /**
     * A local broadcast reaches only receivers registered with LocalBroadcastManager in this
     * process, not the system.
     */
    fun sendLoginBroadcast(context: Context) {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("elritix.intent.action.USER_LOGIN").setPackage(context.packageName)
        )
    }

    /**
     * 设置角标
     */
    fun setBadgeCount(count: Int, context: Context?) {
        // Negative counts are ignored, while 0 is passed on to the launcher paths.
        if (count < 0) {
            return
        }

        // A null context does nothing; because run is inline, a return inside it leaves
        // setBadgeCount itself.
        context?.run {

            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND
            // Branches are tried in order and only the first match runs: HONOR or an EMUI version
            // property goes to the Huawei provider, then Samsung, vivo and Lenovo each use their
            // own broadcast or provider call, and any other device gets no badge.
            when {
                manufacturer.equals("", ignoreCase = true) || brand.equals("", ignoreCase = true) ||
                        brand.equals("HONOR", ignoreCase = true) -> setHuaweiBadge(count, context)
                !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui")) -> setHuaweiBadge(
                    count,
                    context
                )
                manufacturer.equals("SAMSUNG", ignoreCase = true) || brand.equals("SAMSUNG", ignoreCase = true) -> {
                    try {
                        val launcherClassName = getLauncherClassName()
                        // Without the launch activity's class name the launcher cannot tie the
                        // badge to an icon, so nothing is sent.
                        if (TextUtils.isEmpty(launcherClassName)) {
                            return
                        }
                        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                        intent.putExtra("badge_count", count)
                        intent.putExtra("badge_count_package_name", packageName)
                        intent.putExtra("badge_count_class_name", launcherClassName)
                        sendBroadcast(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                manufacturer.equals("VIVO", ignoreCase = true) || brand.equals("VIVO", ignoreCase = true) || !TextUtils.isEmpty(
                    getSystemProperty(
                        "ro.vivo.os.version"
                    )
                ) -> {
                    try {
                        val launcherClassName2 = getLauncherClassName()
                        if (TextUtils.isEmpty(launcherClassName2)) {
                            return
                        }
                        val intent2 = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
                        intent2.putExtra("packageName", packageName)
                        intent2.putExtra("className", launcherClassName2)
                        intent2.putExtra("notificationNum", count)
                        sendBroadcast(intent2)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }

                manufacturer.equals("LENOVO", ignoreCase = true) || brand.equals("LENOVO", ignoreCase = true) ||
                        brand.equals("", ignoreCase = true) -> {
                    // Lenovo takes a content-provider call instead of a broadcast; an exception
                    // from it, such as a missing provider, is printed and ignored.
                    try {
                        val bundle = Bundle()
                        bundle.putStringArrayList("app_shortcut_custom_id", null)
                        bundle.putInt("app_badge_count", count)
                        val parse = Uri.parse("content://com.android.badge/badge")
                        val acr = contentResolver
                        acr.call(parse, "setAppBadgeCount", null, bundle)
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                    }
                }
                else -> return
            }

        }

    }

    /**
     * 华为设置角标
     *
     * @param count   角标数字
     * @param context Context
     */
    fun setHuaweiBadge(count: Int, context: Context?): Boolean {
        // Success is reported only when the provider call returns without throwing; a null context
        // makes the !! throw NullPointerException, which the catch turns into false.
        var isSuccess = false
        try {
            val launcherClassName = context!!.getLauncherClassName()
            if (TextUtils.isEmpty(launcherClassName)) {
                return isSuccess
            }
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", launcherClassName)
            bundle.putInt("badgenumber", count)
            context.contentResolver
                .call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle
                )
            isSuccess = true
        } catch (th: Exception) {
            th.printStackTrace()
        }
        return isSuccess
    }

    /**
     * Showing asks with SHOW_IMPLICIT, and hiding goes through this view's window token; if the
     * input service is unavailable nothing happens.
     */
    fun View.toggleSoftInput(show: Boolean) {
        val token = windowToken
        val imm: InputMethodManager? =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        if (show) {
            imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm?.hideSoftInputFromWindow(token, 0)
        }
    }

    /**
     * 格式化数量
     */
    fun formatCount(money: Int): String {
        val x: Float
        val y = ""

        // Values from 10000 up are divided by 10000 and values from 1000 to 9999 by 1000; smaller
        // and negative values stay as they are.
        if (money >= 10000) {
            x = money.toFloat() / 10000
        } else if (money >= 1000) {
            x = money.toFloat() / 1000
        } else {
            x = money.toFloat()
        }

        // The pattern keeps at most one decimal and drops a trailing zero, e.g. 12345 scales to
        // 1.2345 and formats as 1.2, and 2000 formats as 2.
        return DecimalFormat("####.#").format(x).replaceFirst(Regex(""), "") + y
    }

    @JvmStatic
    fun showToast(context: Context, msg: CharSequence) {
        // Cancelling first keeps a single toast on screen, and building it from the application
        // context keeps it from holding the caller's context.
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
        toast?.run {
            setText(msg)
            show()
        }
    }

    /**
     * The platform's email pattern checks only the form of the address.
     */
    fun isEmail(email: String): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A password has 6 to 18 characters. */
    fun isPassword(password: String): Boolean = password.length in 6..18

    fun Context.startServiceCompat(intent: Intent) {
        // On Android 8 and later, startService throws IllegalStateException while the app is in
        // the background; the fallback starts it as a foreground service, which must then call
        // startForeground promptly.
        try {
            startService(intent)
        } catch (e: IllegalStateException) {
            ContextCompat.startForegroundService(this, intent)
        }
    }

    /**
     * 引导
     */
    fun shouldShowIntro(context: Context): Boolean {
        // True while the stored count is below 2, and also when nothing is stored, since the
        // default is 0.
        return context.getSharedPreferences("app.intro.checker", 0)
            .getInt("startNeedIntro", 0) < 2
    }

    fun getSystemProperty(key: String): String {
        var value = ""
        try {
            // android.os.SystemProperties is hidden from the SDK, so its static get(key, default)
            // is reached by reflection; invoke ignores the receiver for a static method.
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java, String::class.java)
            value = method.invoke(clazz, key, "") as String
        } catch (e: Throwable) {
            e.message
        }
        return value
    }

    fun dipToPx(dipValue: Int): Int {
        // System display metrics are used, so no app Context is needed; e.g. at density 2.0, 10
        // dip gives 20 px, and fractional results are rounded to the nearest pixel.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dipValue.toFloat(),
            Resources.getSystem().displayMetrics
        )
        return Math.round(px)
    }

    /**
     * Identity covers two nulls and the same instance; otherwise a non-null o1 decides through
     * equals, so null against non-null is false.
     */
    @JvmStatic
    fun objectEquals(o1: Any?, o2: Any?): Boolean = o1 === o2 || (o1 != null && o1 == o2)

    /** [millis] as [pattern] in the device's time zone. */
    @JvmStatic
    fun formatDatetime(millis: Long, pattern: String): String = DateUtils.formatDatetime(millis, pattern)

    /**
     * 返回CalendarID
     *
     * @param context The context.
     * @return The calendar ID.
     */
    fun getCalendarId(context: Context): Int {
        // Rows are sorted by access level ascending and the last one is read, so the calendar with
        // the highest access level wins; no cursor or no rows yields -1.
        context.contentResolver?.query(
            Uri.parse("content://com.android.calendar/calendars"),
            null,
            null,
            null,
            "calendar_access_level ASC "
        )?.run {

            // use closes the cursor even when a return leaves the block early.
            use {
                if (count <= 0) {
                    return -1
                }
                moveToLast()

                return getInt(getColumnIndex(""))
            }
        } ?: return -1


    }

    /**
     * 强制删除目录
     *
     *
     * 如果目录中有文件，会先删除文件再删除目录
     *
     * @param dir The directory.
     * @return `true`: success<br></br>`false`: fail
     */
    fun deleteRecursively(dir: File): Boolean {
        // A missing directory counts as already deleted, and a path that is a plain file is
        // refused, not deleted.
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        // listFiles gives null on an I/O error, and that case goes straight to deleting the
        // directory itself.
        val children = dir.listFiles()
        if (children != null && children.size > 0) {
            // Children are removed depth first, and the walk stops at the first one that fails,
            // which can leave the tree partly deleted.
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) return false
                }
                if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }
        return dir.delete()
    }

    fun Long.formatFileSize(): String {
        // Splits the byte count into whole GB, the MB left over and the KB left over, then shows
        // only the largest non-zero part; e.g. 3 GB plus 5 MB gives GB = 3, and 1536 bytes gives
        // KB = 1. The products fit in Int, since 1024^3 is 1073741824.
        val GB = (this / (1024 * 1024 * 1024)).toInt()
        val MB = (this % (1024 * 1024 * 1024) / (1024 * 1024)).toInt()
        val KB = (this % (1024 * 1024) / 1024).toInt()
        return when {
            GB != 0 -> StringBuilder().append(GB).append("").toString()
            MB != 0 -> StringBuilder().append(MB).append("").toString()
            KB != 0 -> StringBuilder().append(KB).append("").toString()
            else -> ""
        }
    }

    /**
     * A linear scan that returns the first matching index, or -1 for an empty list or no match.
     */
    fun <T> List<T>.indexOfFirst(action: (T) -> Boolean): Int {
        for (index in 0 until size) if (action(this[index])) return index
        return -1
    }

    /**
     * Both functions compile to the same JVM signature, so this one is renamed indexOfFirstIn for
     * Java callers.
     */
    @JvmName("indexOfFirstIn")
    fun <T> indexOfFirst(list: List<T>, action: (T) -> Boolean): Int = list.indexOfFirst(action)

    fun formatDate(timestamp: Long, pattern: String): String {
        // A new SimpleDateFormat on each call, since its instances are not thread-safe; it uses
        // the default locale and time zone.
        val formatter = SimpleDateFormat(pattern, java.util.Locale.getDefault())
        val date = Date(timestamp)
        return formatter.format(date)
    }

    fun formatDateInLocale(timestamp: Long, pattern: String): String {
        // Gives the same text as formatDate but goes through a Calendar set to the timestamp.
        val formatter = SimpleDateFormat(pattern, java.util.Locale.getDefault())
        return formatter.format(Calendar.getInstance().apply {
            timeInMillis = timestamp
        }.time)
    }

    /**
     * 将6个bit位转换为long型
     *
     * @param s 6个bit位组成的明文
     * @return 返回一个long，低位的字节索引更高
     */
    fun decodeSixBitLong(s: String): Long {
        var decode: Long = 0
        var cnt = s.length - 1
        for (item in s.toCharArray()) {
            //寻找明文对应表中的索引
            for (i in 0..63) {
                if (alphabet[i] == item) {
                    // Shifting by cnt * 6 puts the first found character in the highest 6-bit
                    // slot, e.g. two characters at indices 1 and 2 give (1 shl 6) + 2 = 66; a
                    // character that is not found adds nothing and does not use up a slot.
                    decode += i.toLong() shl cnt * 6
                    cnt--
                    break
                }
            }
        }
        return decode
    }

    fun getFontScaleFactor(context: Context, fontScale: Float): Float {
        var systemFontScale = fontScale
        // 0 means no scale was passed, so the device's configured font scale is used.
        if (systemFontScale == 0f) {
            systemFontScale = context.resources.configuration.fontScale
        }
        // Buckets the scale: up to 1 gives 1, above 1 and below 1.4 gives 1.2, and 1.4 or more
        // gives 1.6; e.g. 1.3 maps to 1.2 and 1.5 to 1.6.
        return when {
            systemFontScale <= 1f -> 1f
            systemFontScale > 1f && systemFontScale < 1.4f -> {
                1.2f
            }
            else -> {
                1.6f
            }
        }
    }

    @JvmStatic
    fun getFirstInstallTime(context: Context): Long {
        return try {
            val packageManager = context.packageManager
            val installTime = packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            installTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            System.currentTimeMillis()
        }
    }

    @JvmStatic
    fun getVersionName(context: Context): String? {
        val packageManager = context.packageManager
        try {
            return packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Reached only when the package info could not be read.
        return null
    }

    fun Context.getDefaultPrefs(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(this)

    fun appendFloat(float: Float, string: String?) : String {
        var cString = string
        if (cString == null || cString.trim { it <= ' ' }.isEmpty() || cString == "") {
            cString = ""
        } else if (cString == "") {
            cString = ""
        }
        cString += float
        return cString
    }

    /**
     * Class name of the app's launch activity, or empty text when the package has no launch
     * intent.
     */
    fun Context.getLauncherClassName(): String =
        packageManager.getLaunchIntentForPackage(packageName)?.component?.className ?: ""

    /** Shows count on the launcher icon where the launcher takes the badge broadcast; 0 clears it. */
    fun setLauncherBadge(count: Int, context: Context) {
        // Unlike the Samsung path in setBadgeCount, this sends the broadcast even when the
        // launcher class name is empty.
        context.sendBroadcast(
            android.content.Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", count)
                .putExtra("badge_count_package_name", context.packageName)
                .putExtra("badge_count_class_name", context.getLauncherClassName())
        )
    }

    /**
     * 中文简繁体转换
     *
     * @return 具体想转换的Locale
     */
    fun getChineseLocale(): Locale {
        // An explicit script subtag decides first, so zh-Hant-CN gives traditional; without one
        // the country decides, e.g. HK gives traditional and SG simplified. The language is not
        // checked, so en-CN also gives simplified Chinese.
        val country =
            Locale.getDefault().country
        return when (Locale.getDefault().script.lowercase(Locale.ROOT)) {
            "hant" -> {
                Locale.TRADITIONAL_CHINESE
            }
            "hans" -> {
                Locale.SIMPLIFIED_CHINESE
            }
            else -> {
                when (country) {
                    "CN", "SG", "MY" -> {
                        Locale.SIMPLIFIED_CHINESE
                    }
                    "TW", "MO", "HK" -> {
                        Locale.TRADITIONAL_CHINESE
                    }
                    else -> {
                        Locale.getDefault()
                    }
                }
            }
        }
    }

    /** The MD5 digest of [text] as lower-case hex. */
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun digestHex(msg: String): String? {
        var str: String? = null
        try {
            val digest: MessageDigest = MessageDigest.getInstance("")
            digest.update(msg.toByteArray())
            val digestBytes: ByteArray = digest.digest()
            val builder = StringBuilder()
            //把生成的字节数组转换为16进制字符串
            for (i in digestBytes.indices) {
                // Masking with 0xFF maps a negative byte to 0..255, and a single hex digit gets a
                // leading 0, e.g. byte 10 becomes 0a and byte -1 becomes ff.
                val hex = Integer.toHexString(digestBytes[i].toInt() and 0xFF)
                if (hex.length == 1) {
                    builder.append("0").append(hex)
                } else {
                    builder.append(hex)
                }
            }
            str = builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Null when the digest algorithm is not available.
        return str
    }

    /**
     * 获取当日的开始时间戳
     *
     * @return 返回当日的开始时间戳
     */
    fun getDayStart(timeStamp: Long): Long {
        // Formatting to the date alone and parsing it back drops the time of day, giving midnight
        // in the default time zone; Locale.CHINA sets only the text symbols. A parse failure
        // returns 0.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val today: String = sdf.format(Date(timeStamp))
        return try {
            sdf.parse(today).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * 沉浸式全屏
     */
    @JvmStatic
    fun setFullscreenUi(decor: View) {
        // ORs the immersive-sticky full-screen flags into the current ones, so flags set earlier
        // are kept; the layout flags let content draw behind the hidden bars.
        decor.systemUiVisibility =
            decor.systemUiVisibility or (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    /**
     * 是否和今年是同一年
     */
    fun isSameYear(timeInMillis: Long): Boolean {
        // One Calendar is reused: it reads the year of the given time, then is reset to now for
        // the comparison, all in the default time zone.
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timeInMillis)
        val sourceYear = calendar.get(Calendar.YEAR)
        calendar.timeInMillis = System.currentTimeMillis()
        return sourceYear == calendar[Calendar.YEAR]
    }

    /**
     * 是否在容错期
     */
    fun isWithinGracePeriod(timeInMillis: Long): Boolean {
        // The start of the next day minus 1 ms is the last millisecond of the given time's day,
        // and six days are added to that. E.g. 10:00 on day D gives a deadline of 23:59:59.999 on
        // day D+6. The 6L makes the six-day product Long.
        val d = getDayStart(timeInMillis + 24 * 3600 * 1000) - 1L - timeInMillis + 24 * 3600 * 1000 * 6L
        return System.currentTimeMillis() < timeInMillis + d
    }

    /**
     * 判断日期是否在相邻的同一天
     */
    fun isSameDay(timeInMillis: Long, targetTimeInMillis: Long): Boolean {
        // Times 24 hours or more apart are never the same day; within that window two different
        // dates always differ in day of month, so comparing that field alone is enough.
        if (abs(timeInMillis - targetTimeInMillis) >= 24 * 3600 * 1000) {
            return false
        }
        // Locale.CHINA sets calendar rules, not the zone, so the default time zone is used.
        val sourceDate = Calendar.getInstance(Locale.CHINA)
        sourceDate.timeInMillis = timeInMillis
        val dateTarget = Calendar.getInstance(Locale.CHINA)
        dateTarget.timeInMillis = targetTimeInMillis
        return sourceDate[Calendar.DAY_OF_MONTH] == dateTarget[Calendar.DAY_OF_MONTH]
    }

    /**
     * 是否在今天
     */
    fun isToday(timeInMillis: Long): Boolean {
        // Year, month and day of month are compared with now in the default time zone.
        val sourceDate = Calendar.getInstance(Locale.CHINA)
        sourceDate.timeInMillis = timeInMillis
        val sourceYear = sourceDate[Calendar.YEAR]
        val sourceMonth = sourceDate[Calendar.MONTH]
        val sourceDay = sourceDate[Calendar.DAY_OF_MONTH]
        sourceDate.timeInMillis = System.currentTimeMillis()
        return (sourceYear == sourceDate[Calendar.YEAR] && sourceMonth == sourceDate[Calendar.MONTH]
                && sourceDay == sourceDate[Calendar.DAY_OF_MONTH])
    }
    /**
     * 打开通知权限
     */
    fun openNotificationSettings(context: Context) {
        val intent: Intent = Intent()
        when {
            // Android 8 and later have a public action that takes the package through
            // EXTRA_APP_PACKAGE; older versions get the package and uid as app_package and app_uid
            // extras.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                // NEW_TASK lets a context that is not an Activity start the settings screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            else -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo?.uid)
            }
        }
        context.startActivity(intent)
    }

    /**
     * 取整体大小
     */
    fun File.calculateSize(): Long {
        // Sums file lengths recursively: an empty directory gives 0, and a directory whose listing
        // comes back null falls back to its own length.
        return if (isDirectory) {
            listFiles()?.map { it.calculateSize() }?.sum() ?: length()
        } else length()
    }

    /**
     * The extension and this function share a JVM signature, so Java sees this one as
     * calculateSizeOf.
     */
    @JvmName("calculateSizeOf")
    fun calculateSize(file: File): Long = file.calculateSize()

    /** A size as text in KB, MB or GB, as the cache labels show it. */
    fun supportFormatFileSize(size: Long): String = when {
        // Units step by 1024; MB and GB show one decimal, and KB is a whole number by integer
        // division, e.g. 1536 bytes gives 1KB and 1572864 bytes gives 1.5MB.
        size >= 1024L * 1024 * 1024 -> DecimalFormat("0.0").format(size / (1024.0 * 1024 * 1024)) + "GB"
        size >= 1024L * 1024 -> DecimalFormat("0.0").format(size / (1024.0 * 1024)) + "MB"
        else -> (size / 1024).toString() + "KB"
    }

    /**
     * 随机取n个元素
     */
    fun pickRandomIndices(listSize: Int, sampleSize: Int): IntArray? {
        // Null when more samples than elements are asked for or listSize is negative. A sampleSize
        // of 0 gives an empty array, equal sizes give every index in random order, and a negative
        // sampleSize makes IntArray throw.
        if (sampleSize > listSize || listSize < 0) return null
        val res = IntArray(sampleSize)
        var i = 0
        while (i < sampleSize) {
            // Draws an index in 0 until listSize and draws again on a repeat, so the results are
            // distinct; the number of draws grows as sampleSize nears listSize.
            val randomIndex = (Math.random() * listSize).toInt()
            //不允许重复
            var isExist = false
            for (index in 0 until i) {
                if (randomIndex == res[index]) {
                    //说明以及有了
                    isExist = true
                }
            }
            if (isExist) {
                continue
            }
            res[i] = randomIndex
            i++
        }
        return res
    }

}
