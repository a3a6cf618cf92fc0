/*
 * Error case of UserDiscountModel with a code and a message, both printed by toString.
 */
package and.legendnovel.app.ui.discount.user

data class DiscountUserError(val code: Int, val message: String) : UserDiscountModel() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
