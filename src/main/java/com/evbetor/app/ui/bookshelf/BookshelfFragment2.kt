/*
 * Shows the bookshelf screen: a toolbar with sign-in, manager and search actions, a tab strip tied
 * to a view pager, and a sign-in icon that follows the user's check-in status. onAttach builds the
 * presenter and starts its user subscription. onCreateView inflates and configures the view only
 * once, then on every call subscribes to the presenter's user subject so that status updates reach
 * updateSignInIcon on the main thread. c() detaches the kept view from its parent and drops that
 * subscription, while d_() detaches the presenter.
 */
package com.evbetor.app.ui.bookshelf

import and.legendnovel.app.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.e_2
import com.bumptech.glide.request.a.g
import com.bumptech.glide.request.b.f
import com.evbetor.app.image.GlideCircleTransform2
import com.evbetor.app.data.AppPreferences
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.bookshelf.manager.BookshelfManagerActivity
import com.evbetor.app.ui.search.SearchActivity
import com.evbetor.app.ui.welfare.WelfareActivity
import com.evbetor.app.util.LoginGuard
import com.elritix.domain.model.CheckInStatus

import io.reactivex.functions.Predicate

import java.util.HashMap

import elritix.io.component.graphic.GlideRequest

class BookshelfFragment2 : Fragment() {

    /**
     * Null until the first onCreateView and kept after that, so later calls return the same
     * configured view; c() assumes it is non-null.
     */
    private var rootView: View? = null

    @BindView lateinit var mToolbar: Toolbar
    @BindView lateinit var mTab: TabLayout
    @BindView lateinit var mViewPager: ViewPager
    private lateinit var pagerAdapter: BookshelfPagerAdapter
    private lateinit var presenter: BookshelfPresenter
    private lateinit var disposables: io.reactivex.disposables.CompositeDisposable

    /**
     * Reached only for statuses that passed isUserPresent, on the main thread.
     */
    private fun onUserChanged(status: CheckInStatus) {
        updateSignInIcon(status.signedIn)
    }

    /**
     * Both branches load the same drawable into the toolbar's sign-in item, and only the
     * not-signed-in branch adds GlideCircleTransform2 to the request options. The target looks the
     * menu item up when the image arrives, so the toolbar menu must already be inflated.
     */
    private fun updateSignInIcon(isSignedIn: Boolean) {
        val request = (e_2.a(this) as GlideRequest).b(R.drawable.ic_lottery)
        if (!isSignedIn) {
            request.a(com.bumptech.glide.request.g().b(GlideCircleTransform2())).a(object : g<Drawable>() {
                override fun a(resource: Drawable, transition: f<in Drawable>?) {
                    mToolbar.menu.findItem(R.id.bookshelf_signin).icon = resource
                }
            })
        } else {
            request.a(object : g<Drawable>() {
                override fun a(resource: Drawable, transition: f<in Drawable>?) {
                    mToolbar.menu.findItem(R.id.bookshelf_signin).icon = resource
                }
            })
        }
    }

    /**
     * Used as the stream filter, so a null status never reaches onUserChanged.
     */
    private fun isUserPresent(status: CheckInStatus?) = status != null

    /**
     * Reports every click as handled, including ids that match no branch.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bookshelf_signin -> {
                WelfareActivity.start(z())
            }
            R.id.bookshelf_manager -> {
                BookshelfManagerActivity.start(y())
                HashMap<String, String>().put("type", "manager")
            }
            R.id.bookshelf_search -> {
                SearchActivity.start(y())
            }
        }
        return true
    }

    private fun openLogin() {
        LoginActivity.start(z())
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view is inflated once and reused when the fragment's view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bookshelf_newshelf_frag, container, false)
            ButterKnife.bind(this, rootView!!)
            super.onViewCreated(rootView!!, savedInstanceState)
            pagerAdapter = BookshelfPagerAdapter(z(), E())
            mToolbar.title = ""
            // Must come before updateSignInIcon below, because its image target looks up
            // bookshelf_signin in this menu.
            mToolbar.a(R.menu.bookshelf)
            mToolbar.setOnMenuItemClickListener {
                onMenuItemClick(
                        it)
            }
            // The icon starts in the not-signed-in (circle-cropped) form until the first status is
            // emitted.
            updateSignInIcon(false)
            // Keeps two pages on each side of the current one alive instead of the default one.
            mViewPager.offscreenPageLimit = 2
            mTab.a(mViewPager, false)
            mViewPager.adapter = pagerAdapter

            // The flag is set before the dialog is shown, so the prompt appears at most once per
            // true result of shouldPromptLogin.
            if (AppPreferences.shouldPromptLogin()) {
                AppPreferences.setLoginPrompted()
                LoginGuard.show(z(), { openLogin() })
            }
        }
        // Set outside the once-only block, so the title is applied again each time the view is
        // handed back.
        mToolbar.title = "书架"

        // A new subscription is made on every onCreateView and cleared in c(), so only one is
        // active for each view lifetime.
        disposables.add(
                presenter.userSubject.c()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .a(Predicate<CheckInStatus> { status -> isUserPresent(status) })
                        .a(io.reactivex.functions.Consumer<CheckInStatus> { status -> onUserChanged(status) })
                        .d())
        return rootView
    }

    /**
     * Runs before onCreateView, which needs both disposables and presenter; a new attach replaces
     * both.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposables = io.reactivex.disposables.CompositeDisposable()
        presenter = BookshelfPresenter(ServiceLocator.provideUserRepository())
        // This subscription belongs to the presenter's own container, so presenter.detach() in
        // d_() releases it, not disposables.clear().
        presenter.addDisposable(presenter.repository.getUser().a(BookshelfPresenter.PresenterUserConsumer(presenter)).c())
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The kept rootView still has the old container as its parent, and Android refuses to add a
     * view that already has a parent, so it is removed here before the next onCreateView returns
     * it.
     */
    override fun c() {
        super.c()
        // Detach the reused view from its old parent.
        (rootView!!.parent as ViewGroup?)?.removeView(rootView)
        disposables.clear()
    }

    override fun d_() {
        super.d_()
        presenter.detach()
    }
}
