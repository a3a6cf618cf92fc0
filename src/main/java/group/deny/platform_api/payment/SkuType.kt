package group.deny.platform_api.payment

/** How a store product is sold: used up once bought (coins) or renewed (a subscription). */
enum class SkuType {
    CONSUMABLE,
    SUBSCRIPTION
}
