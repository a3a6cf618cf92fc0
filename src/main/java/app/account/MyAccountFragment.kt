/*
 * Hosts the account menu screen: onCreateView inflates the layout, then onViewCreated finds the
 * toolbar and five entry views and gives each an AccountMenuClickListener whose index picks the
 * action in that listener's when block. The index passed here and the branch there must stay in
 * step, or a tap opens the wrong screen.
 */
package app.account

import and.legendnovel.app.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable

class MyAccountFragment:Fragment(){
    private lateinit var toolbar: Toolbar
    private lateinit var payLogView: View
    private lateinit var subscribeRecordView: View
    private lateinit var rewardLogView: View
    private lateinit var premiumListView: View
    private lateinit var couponView: View

    /**
     * clear() disposes what it holds but leaves the container usable, which matters because one
     * fragment instance can create and destroy several views.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.my_account_frag,container,false)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit fields are reassigned on every view creation; reading one before this
        // point throws UninitializedPropertyAccessException.
        toolbar = view.findViewById(R.id.toolbar)
        payLogView = view.findViewById(R.id.account_manager_pay_log)
        subscribeRecordView = view.findViewById(R.id.account_manager_subscribe_record)
        rewardLogView = view.findViewById(R.id.account_manager_reward_log)
        premiumListView = view.findViewById(R.id.account_manager_premium_list)
        couponView = view.findViewById(R.id.account_manager_coupon)

        toolbar.setNavigationOnClickListener(AccountMenuClickListener(this,0))
        payLogView.setOnClickListener(AccountMenuClickListener(this,1))
        subscribeRecordView.setOnClickListener(AccountMenuClickListener(this,2))
        rewardLogView.setOnClickListener(AccountMenuClickListener(this,3))
        premiumListView.setOnClickListener(AccountMenuClickListener(this,4))
        couponView.setOnClickListener(AccountMenuClickListener(this,5))

    }
}
