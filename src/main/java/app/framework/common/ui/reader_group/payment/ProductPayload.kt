package app.framework.common.ui.reader_group.payment

import app.bookstore.model.ProductItem

/** Products paired with the store's details, once the store has answered. */
typealias ProductPayload = io.reactivex.Observable<List<ProductItem>>
