/*
 * Binds each saved account into a list row. The row shows its name, "ID:" followed by its id, the
 * avatar loaded by Glide with the default user image while loading and on failure, and an icon
 * picked by the account's type.
 */
package com.evbetor.app.ui.authorization

import and.legendnovel.app.R
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.bookstore.model.UserInfo2
import java.util.ArrayList

internal class LoginHistoryAdapter(private val context: Context) :
    BaseQuickAdapter<UserInfo2, BaseViewHolder>(
    R.layout.item_login_history, ArrayList()
) {
    /**
     * Indexed by item.type: 0 shows a transparent background and 1 to 6 the sign-in icons in this
     * order, so type must stay within 0..6.
     */
    private val iconResIds = arrayOf(
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_logo_twitter,
        R.drawable.ic_logo_line,
        R.drawable.ic_logo_google,
        R.drawable.ic_logo_facebook,
        R.drawable.ic_logo_wechat, R.drawable.ic_email
    )

    override fun convert(holder: BaseViewHolder, item: UserInfo2) {
        holder.setText(R.id.login_history_name, item.name)
            .setText(R.id.login_history_id, "ID:${item.id}")

        val avatarView = holder.getView<ImageView>(R.id.login_history_avatar)
        val imageView = holder.getView<AppCompatImageView>(R.id.login_history_image)

        Glide.with(context).load(item.avatar)
            .placeholder(R.drawable.img_user)
            .error(R.drawable.img_user).into(avatarView)

        imageView.setImageResource(iconResIds[item.type])
    }
}
