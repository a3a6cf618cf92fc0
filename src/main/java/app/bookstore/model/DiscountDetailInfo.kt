package app.bookstore.model

/**
 * discountRank and privileges are mutable ArrayList<Any>, so copy() shares the same lists rather
 * than duplicating them.
 */
data class DiscountDetailInfo(
    val productId: String,//折扣Id
    val price: Int,//折扣价格
    val currencyCode: String,//折扣后货币简写
    val discount: Int,  //折扣
    val discountDesc: String, //这个折扣是怎么来的
    val isBought: Boolean,//是否已购买
    val expiryTime: Long,//过期时间
    val averageReduction: String,//每章少红多少钱

    val totalReductionCoin: Int,//总共节省多少钱
    val totalReplaceText: String, //替换文字
    val buyImageUrl: String,//购买图片
    val boughtImageUrl: String,//已购买图片
    val ruleDesc: String, //规则描述

    val discountRank: ArrayList<Any>,//折扣充值排行榜
    val privileges: ArrayList<Any>,//特权
    val banner: Banner,
    val recommends: StoreRecommend
)
