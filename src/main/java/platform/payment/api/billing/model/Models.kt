package platform.payment.api.billing.model

/** A product as the store sells it: id, currency, formatted price and price in micros. */
typealias SkuDetailsModel = payment.model.SkuItem

/** The outcome of a purchase: status, product and the bought purchase. */
typealias PaymentResultModel = payment.model.PurchaseResult
