package com.evbetor.app.ui.billing

import and.legendnovel.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.ProductInfo
import com.elritix.common.transform.ExceptionTransform
import com.elritix.domain.model.PurchaseProduct
import com.evbetor.app.injection.AppInjector
import errors.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The top-up products of the store channel as a plain list; a tap buys the product through a
 * [SingleBillDelegateFragment], which checks the purchase with the server.
 */
class BillingFragments : Fragment() {
    private val disposables = CompositeDisposable()
    private val adapter = PurchaseConfigAdapter()
    private val products = arrayListOf<ProductInfo>()
    private lateinit var billDelegate: SingleBillDelegateFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billDelegate = childFragmentManager.findFragmentByTag(BILL_TAG) as SingleBillDelegateFragment?
            ?: SingleBillDelegateFragment().also { childFragmentManager.beginTransaction().add(it, BILL_TAG).commitNow() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val toolbar = Toolbar(context).apply {
            setTitle(R.string.go_to_recharge)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BillingFragments.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            products.getOrNull(position)?.let { billDelegate.purchase(it.productId) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(list, LinearLayout.LayoutParams.MATCH_PARENT, 0).also { (list.layoutParams as LinearLayout.LayoutParams).weight = 1f }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(
            AppInjector.createUserRepository().getProductList(billDelegate.platform ?: "googleplay", "app")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    products.clear()
                    products.addAll(list)
                    adapter.updateData(list.map { it.toPurchaseProduct() })
                }, {
                    val error = ExceptionTransform.toResolvedError(it)
                    Toast.makeText(requireContext(), ErrorMessages.getMessage(requireContext(), error.desc, error.code), Toast.LENGTH_SHORT).show()
                })
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun ProductInfo.toPurchaseProduct() = PurchaseProduct(
        id = productId, name = title, premium = if (premium > 0) premium.toString() else "", priceValue = priceValue,
        first = newUserOnly, currencyCode = currency,
        type = if (badge.isNotEmpty()) PurchaseProduct.ProductType.RECOMMEND else PurchaseProduct.ProductType.NONE
    )

    companion object {
        private const val BILL_TAG = "BillDelegateFragment"

        @JvmStatic
        fun newInstance(): BillingFragments = BillingFragments()
    }
}
