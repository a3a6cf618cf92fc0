package elritix.io.component.utils

object PhoneUtils {
    private val PHONE = Regex("^\\+?[0-9]{6,15}$")

    /** A phone number: 6 to 15 digits, optionally after a "+". */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && PHONE.matches(phone.trim())
}
