package payment.model

import com.elritix.domain.model.DialogRecommend

/**
 * The server's answer to a finished store purchase: the platform it was paid through, its code
 * (200 when credited) and message, the store token and product to finish, and what the success
 * dialog shows (balance).
 */
data class PaymentResult(
    @JvmField val platform: String = "",
    @JvmField val code: Int = 0,
    @JvmField val message: String = "",
    @JvmField val token: String = "",
    @JvmField val skuId: String = "",
    @JvmField val balance: DialogRecommend? = null,
    @JvmField val orderId: String = "",
    @JvmField val url: String = ""
)
