package platform.payment.google.billing

import platform.payment.api.billing.model.SkuDetailsModel

/** The products of one look-up on Google Play, in the order the store answered. */
class SkuListSource(list: List<SkuDetailsModel>) : List<SkuDetailsModel> by list
