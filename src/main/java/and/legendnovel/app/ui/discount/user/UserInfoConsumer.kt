/*
 * Holds a private handler taking a UserInfo2, with an empty body.
 */
package and.legendnovel.app.ui.discount.user

import app.bookstore.model.UserInfo2

private val UserInfoConsumer: (UserInfo2) -> Unit = {


}
