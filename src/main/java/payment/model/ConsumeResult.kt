/*
 * Pairs the status of a consume action with the SKU id it applied to.
 */
package payment.model

import group.deny.platform_api.payment.model.ActionStatus

data class ConsumeResult(
    val status: ActionStatus,
    val skuId: String,

    )
