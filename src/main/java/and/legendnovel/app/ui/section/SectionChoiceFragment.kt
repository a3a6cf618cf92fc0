/*
 * Lets the user pick a gender and then moves on to the next screens. The two gender buttons set
 * gender and genderName and push the code into genderSubject. Its subscriber restyles the buttons
 * and enables confirm, so confirm stays disabled until a pick is made. Both buttons use
 * SectionChoiceClickListener, which calls saveSectionAndFinish with the current fields. View
 * subscriptions sit in viewDisposables and are cleared together with the binding in onDestroyView.
 */
package and.legendnovel.app.ui.section

import and.legendnovel.app.ui.booklabel.BookLabelSetActivity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evbetor.app.util.SharedHelpers
import app.binding.SectionChoiceBinding
import app.dispatch.ActOperationMapper
import app.dispatch.AppHelper
import com.evbetor.app.injection.AppInjector
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject
import notification.NotificationHelper
import org.json.JSONObject

class SectionChoiceFragment : Fragment(), ScreenAutoTracker {

    val mViewModel: SectionChoiceViewModel by lazy {
        SectionChoiceViewModel(
            AppInjector.createAccountRepository()
        )
    }

    private var binding: SectionChoiceBinding? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds subscriptions tied to the view, so they end when the view is destroyed rather than the
     * fragment.
     */
    private val viewDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * The subject lives with the fragment, not the view, and keeps its last code.
     */
    private val genderSubject: BehaviorSubject<Int> =
        BehaviorSubject.create()
    /**
     * Skip also saves through saveSectionAndFinish, so without a pick these defaults are stored:
     * code 1 and "female".
     */
    private var gender: Int = 1

    /**
     * Public because the click listener passes it to the push-settings report on confirm.
     */
    var genderName: String = "female"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SectionChoiceBinding.bind(
            inflater.inflate(and.legendnovel.app.R.layout.cqsc_section_choice_frag, container, false)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is nulled so the destroyed view is not held; the binding!! calls are only
        // valid between onCreateView and this point.
        binding = null
        mViewModel.clearDisposables()
        viewDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        // "1" when notifications are enabled, otherwise "0"
        val systemNotification =
            (if (NotificationHelper(requireContext()).notificationManager.areNotificationsEnabled()) 1 else 0).toString()
        // Enabled only by the genderSubject subscriber below, once a gender has been picked.
        binding!!.sectionChoiceConfirm.isEnabled = false
        binding!!.sectionChoiceConfirm.setOnClickListener(
            SectionChoiceClickListener(
                this,
                systemNotification,
                0
            )
        )
        binding!!.sectionChoiceSkip.setOnClickListener(
            SectionChoiceClickListener(
                this,
                systemNotification,
                1
            )
        )
        viewDisposables.add(
            binding!!.sectionChoiceMan.clicks().subscribe(
                {
                    genderSubject.onNext(2)
                    gender = 2
                    genderName = "male"
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        )
        viewDisposables.add(
            binding!!.sectionChoiceWoman.clicks().subscribe(
                {
                    genderSubject.onNext(1)
                    gender = 1
                    genderName = "female"
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        )
        // Because the subject replays its last code, a view rebuilt after a pick is restyled at
        // once and confirm is enabled again.
        viewDisposables.add(genderSubject.hide().subscribe(
            {
                // Code 2 marks the man button as selected; any other code, such as 1, marks the
                // woman button.
                if (it == 2) {
                    binding!!.sectionChoiceMan.setBackgroundResource(and.legendnovel.app.R.drawable.bg_section_choice)
                    binding!!.sectionChoiceWoman.setBackgroundColor(Color.parseColor("#F4F7FA"))
                } else {
                    binding!!.sectionChoiceWoman.setBackgroundResource(and.legendnovel.app.R.drawable.bg_section_choice)
                    binding!!.sectionChoiceMan.setBackgroundColor(Color.parseColor("#F4F7FA"))
                }
                binding!!.sectionChoiceConfirm.setTextColor(Color.parseColor("#FFFFFF"))
                binding!!.sectionChoiceConfirm.setBackgroundResource(and.legendnovel.app.R.drawable.bg_blue_btn_round_23dp)
                binding!!.sectionChoiceConfirm.isEnabled = true
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        ))
    }

    /**
     * Screen name reported to the analytics tracker, matching the title property below.
     */
    override fun getScreenUrl(): String {
        return "section_select"
    }

    override fun getTrackProperties(): JSONObject? {
        return SharedHelpers.properties("\$title", "section_select")
    }

    /**
     * Used by both buttons. Order: it queues the ad conversion, launches ActOperationMapper and
     * the label-setting activity, then stores the gender code, queues the preference sync with
     * genderName, and finishes the host activity last. requireContext throws if the fragment is
     * detached.
     */
    fun saveSectionAndFinish() {
        AppHelper.enqueueAdCovert(emptyMap())
        ActOperationMapper.launch(requireContext())
        SharedHelpers.startActivity(requireContext(), BookLabelSetActivity::class.java)
        mViewModel.saveGenderChoice(gender)
        AppHelper.enqueueSyncPreferenceSettings(genderName, true)
        requireActivity().finish()
    }

}
