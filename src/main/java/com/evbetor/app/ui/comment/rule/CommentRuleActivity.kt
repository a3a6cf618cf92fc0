/*
 * Shows the comment rules screen: it inflates a fixed layout, titles its toolbar with the rule
 * string and makes the toolbar's back arrow close the activity, so no data is loaded or passed in.
 */
package com.evbetor.app.ui.comment.rule

import and.legendnovel.app.R

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.evbetor.app.BaseActivity

class CommentRuleActivity : BaseActivity() {
    lateinit var mViewToolbar: Toolbar

    companion object {
        const val DEFAULT_CODE4 = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_rule)
        mViewToolbar = findViewById(R.id.toolbar)
        mViewToolbar.title = getString(R.string.rule)
        mViewToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mViewToolbar.setNavigationOnClickListener({ finish() })
    }
}
