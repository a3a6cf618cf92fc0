/*
 * Handler that branches on the error and success cases of UserDiscountModel; both branches are
 * empty.
 */
package and.legendnovel.app.ui.discount.user

private val ObserverDataModelConsumer: (UserDiscountModel) -> Unit = {
    when (it) {
        is DiscountUserError -> {

        }

        is DiscountUserSuccess -> {

        }
    }
}
