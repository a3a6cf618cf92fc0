/*
 * Hosts one record list under a toolbar, choosing the title and the fragment from the integer
 * "recordType" extra. Value 2 shows the reward log in RewardFragment. Value 3 shows chapter
 * subscriptions in ChapterSubscribeFragment, which gets the "bookId" extra as an argument. The
 * fragment is added only on a fresh start, and the toolbar's up arrow acts as back.
 */
package com.evbetor.app.ui.accountcenter.record

import and.legendnovel.app.R
import android.os.Bundle
import android.view.MenuItem
import app.binding.MainToolbarBinding
import com.evbetor.app.BaseActivity
import com.evbetor.app.ui.accountcenter.record.reward.RewardFragment
import com.evbetor.app.ui.accountcenter.record.subscribe.ChapterSubscribeFragment

class RecordActivity : BaseActivity() {

    lateinit var mBinding: MainToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = MainToolbarBinding.bind(layoutInflater.inflate(R.layout.activity_book_subscribe, null, false))
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // A missing extra (-1) or any other value leaves the action bar's default title.
            when (intent.getIntExtra("recordType", -1)) {
                2 -> title = getString(R.string.title_expense_log)
                3 -> title = getString(R.string.chapter_subscribe_title)
            }
        }
        // On recreation the fragment manager restores the fragment it already holds, so replacing
        // it again would throw away that restored instance and its state.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val recordType = intent.getIntExtra("recordType", -1)
        when (recordType) {
            2 -> transaction.replace(R.id.container, RewardFragment())
            3 -> {
                val chapterSubscribeFragment = ChapterSubscribeFragment()
                val bundle = Bundle()
                // The id is forwarded as a string, and it is null when the extra is absent.
                bundle.putString("bookId", intent.getStringExtra("bookId"))
                chapterSubscribeFragment.arguments = bundle
                transaction.replace(R.id.container, chapterSubscribeFragment)
            }
        }
        // With an unknown recordType this commits an empty transaction, and the container stays
        // blank.
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The result of super is still returned after handling home, so other listeners may
            // also see the item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
