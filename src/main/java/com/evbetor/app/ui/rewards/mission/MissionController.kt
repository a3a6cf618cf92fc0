/*
 * Builds the Epoxy rows of a rewards mission screen from state kept in this controller: a check-in
 * group, an activity-operation group, an ads group, and two benefit lists shown as a "once" group
 * and a daily group, in that order, with spacer rows between them. Data setters store their input
 * and request a rebuild, but all except setCheckIn rebuild only once a check-in group exists, so
 * setCheckIn is what first brings content on screen. Title setters never rebuild, so they must run
 * before the data they label is built. markFinished and markReady replace items in the stored
 * lists by id and rebuild only when something changed, while row callbacks are forwarded to the
 * nullable listener properties.
 */
package com.evbetor.app.ui.rewards.mission

import com.airbnb.epoxy.EpoxyController
import com.evbetor.app.ui.bookdetail.epoxy_models.SpaceItemModel
import com.evbetor.app.ui.rewards.mission.domain.AdsGroup
import com.evbetor.app.ui.rewards.mission.domain.AdsItem
import com.evbetor.app.ui.rewards.mission.domain.CheckInGroup
import com.evbetor.app.ui.rewards.mission.epoxy.MissionActOperationGroupModel
import com.evbetor.app.ui.rewards.mission.epoxy.MissionActOperationItemModel
import com.evbetor.app.ui.rewards.mission.epoxy.MissionAdsGroupItemModel
import com.evbetor.app.ui.rewards.mission.epoxy.MissionCheckInGroupEpoxyModel
import com.evbetor.app.ui.rewards.mission.epoxy.MissionCheckInItemEpoxyModel
import com.evbetor.app.ui.rewards.mission.epoxy.MissionDailyGroupEpoxyModel
import com.evbetor.app.ui.rewards.mission.epoxy.MissionDailyItemModel
import com.evbetor.app.ui.rewards.mission.epoxy.MissionWatchAdItemEpoxyModel
import com.elritix.domain.model.ActOperation
import app.bookstore.model.BenefitItem

class MissionController : EpoxyController() {
    /**
     * Every listener property is called with ?.invoke, so an unset listener silently drops its
     * event.
     */
    var adClickedListener: ((AdsItem) -> Unit)? = null
    var timerFinishedListener: (() -> Unit)? = null
    var mNotifyRuleListener: (() -> Unit)? = null
    /**
     * Overwritten from the check-in group's todayPosition on each build that shows a non-empty
     * check-in section.
     */
    private var mCurrentPosition = 0
    var mCalendarListener: (() -> Unit)? = null
    var mCheckInListener: ((CheckInGroup) -> Unit)? = null
    var mCheckInRuleListener: (() -> Unit)? = null
    var dailyListener: ((BenefitItem) -> Unit)? = null
    var actOperationListener: ((ActOperation) -> Unit)? = null
    var actMoreListener: (() -> Unit)? = null
    private var checkInGroup: CheckInGroup? = null
    /**
     * Read only while building a non-empty once list, so setAdvancedTitle must be called before
     * that build or the lateinit access throws.
     */
    private lateinit var advancedTitle: String
    /**
     * Both benefit lists are held as mutable copies so the mark methods can swap single items in
     * place; null means never set, and the section is skipped.
     */
    private var onceList: MutableList<BenefitItem>? = null
    private var dailyList: MutableList<BenefitItem>? = null
    private var adsGroup: AdsGroup? = null
    private lateinit var dailyTitle: String
    /**
     * Defaults to an empty string, so unlike the lateinit titles, building before
     * setActOperationTitle does not throw.
     */
    private var actOperationTitle: String = ""
    private var mActOperationList: List<ActOperation> = emptyList()

    override fun buildModels() {
        checkInGroup?.let { checkInGroup ->
            checkInGroup.welfareList.let {
                if (it.isNotEmpty()) {
                    mCurrentPosition = checkInGroup.todayPosition
                    MissionCheckInGroupEpoxyModel().apply {
                        // The id changes when the group's hash, calendarOpen or todayDate changes,
                        // so Epoxy sees a toggled calendar or a new day as a different model.
                        id("missionCheckInGroupItemModel${this@MissionController.checkInGroup.hashCode()} ${checkInGroup.calendarOpen} ${checkInGroup.todayDate}")
                        checkInGroup(checkInGroup)
                        // The value from the row model is forced non-null with !! before being
                        // forwarded.
                        checkInListener { t -> mCheckInListener?.invoke(t!!) }
                        checkRuleListener { mCheckInRuleListener?.invoke() }
                        notifyRuleListener { mNotifyRuleListener?.invoke() }
                        checkCalendarListener { mCalendarListener?.invoke() }
                        models(ArrayList<MissionCheckInItemEpoxyModel>(it.size).apply {
                            it.forEachIndexed { index, welfare ->
                                add(
                                    MissionCheckInItemEpoxyModel().apply {
                                        // Child ids join the item id and its index, so a repeated
                                        // welfare id still gets distinct model ids, e.g. id 7 at
                                        // indexes 0 and 2 gives "MissionCheckInItem_7 0" and
                                        // "MissionCheckInItem_7 2".
                                        id("MissionCheckInItem_${welfare.id} $index")
                                        welfare(welfare)
                                        pos(index)
                                    }
                                )
                            }
                        })
                    }.addTo(this)
                }
            }
        }

        // The activity section and its trailing spacer appear only when the list is non-empty; the
        // title may still be empty.
        if (mActOperationList.isNotEmpty()) {
            MissionActOperationGroupModel().apply {
                missionActOperationGroupId()
                title(actOperationTitle).models(
                    ArrayList<MissionActOperationItemModel>(mActOperationList.size).apply {
                        mActOperationList.forEachIndexed { index, item ->
                            add(
                                MissionActOperationItemModel().apply {
                                    id("MissionActOperationItemModel_${item.id} $index")
                                    actOperation(item)
                                    actListener { actOperationListener?.invoke(it!!) }
                                }
                            )
                        }
                    }
                )
                actMoreListener { this@MissionController.actMoreListener?.invoke() }
            }.addTo(this)
            SpaceItemModel().setSpaceId().addTo(this)
        }

        // The ads section is skipped both when no group was set and when its adsList is empty.
        adsGroup?.let { group ->
            group.adsList.let {
                if (it.isNotEmpty()) {
                    MissionAdsGroupItemModel().apply {
                        missionAdsGroupItemId()
                        adClickedListener { this@MissionController.adClickedListener?.invoke(it!!) }
                        timerFinishedListener { this@MissionController.timerFinishedListener?.invoke() }
                        adsGroup(group)
                        models(ArrayList<MissionWatchAdItemEpoxyModel>(it.size).apply {
                            it.forEachIndexed { index, item ->
                                add(
                                    MissionWatchAdItemEpoxyModel().apply {
                                        id("MissionWatchAdItem_${item.id} $index")
                                        ad(item)
                                    }
                                )
                            }
                        })
                    }.addTo(this)
                    SpaceItemModel().setSpaceId().addTo(this)
                }
            }
        }

        onceList?.let {
            if (it.isNotEmpty()) {
                // Uses the fixed id "missionOnceGroup" so it stays apart from the daily group that
                // reuses the same model class.
                MissionDailyGroupEpoxyModel()
                    .id("missionOnceGroup")
                    .title(advancedTitle)
                    .models(it.mapIndexed { index, it ->
                        MissionDailyItemModel().apply {
                            idString("missionDaily${it.id} $index")
                            daily(it)
                            // Only the row at index 0 is flagged as first.
                            firstItem(index == 0)
                            dailyListener { this@MissionController.dailyListener?.invoke(it!!) }
                        }
                    })
                    .addTo(this)
                SpaceItemModel()
                    .setSpaceId()
                    .addTo(this)
            }
        }

        // The daily group is the last section, so no spacer follows it.
        dailyList?.let {
            if (it.isNotEmpty()) {
                MissionDailyGroupEpoxyModel()
                    .id("missionDailyGroup")
                    .title(dailyTitle)
                    .models(it.mapIndexed { index, it ->
                        MissionDailyItemModel().apply {
                            idString("missionDaily${it.id} $index")
                            daily(it)
                            firstItem(index == 0)
                            dailyListener { this@MissionController.dailyListener?.invoke(it!!) }
                        }
                    })
                    .addTo(this)
            }
        }
    }

    /**
     * Unlike the other data setters, this rebuilds unconditionally.
     */
    fun setCheckIn(sign: CheckInGroup) {
        this.checkInGroup = sign
        requestModelBuild()
    }

    fun setAdvancedTitle(title: String) {
        advancedTitle = title
    }

    /**
     * The copy decouples the stored list from the caller's, so later changes made by markFinished
     * or markReady do not reach the caller's list and the reverse.
     */
    fun setOnceList(onceList: List<BenefitItem>) {
        this.onceList = onceList.toMutableList()
        if (checkInGroup != null) {
            requestModelBuild()
        }
    }

    fun setDailyList(dailyList: List<BenefitItem>) {
        this.dailyList = dailyList.toMutableList()
        if (checkInGroup != null) {
            requestModelBuild()
        }
    }

    fun refreshAdsGroup(adsGroup: AdsGroup) {
        this.adsGroup = adsGroup
        if (checkInGroup != null) {
            requestModelBuild()
        }
    }

    fun setDailyTitle(title: String) {
        dailyTitle = title
    }

    /**
     * Negative ids are ignored; in each list only the first item with a matching id is changed.
     */
    fun markFinished(taskId: Int) {
        if (taskId < 0) return
        var changed = false
        onceList?.let {
            val index = it.indexOfFirst { item -> item.id == taskId }
            if (index > -1) {
                it[index] = it[index].copy(status = "already_received")
                changed = true
            }
        }
        dailyList?.let {
            val index = it.indexOfFirst { item -> item.id == taskId }
            if (index > -1) {
                val benefitItem = it[index]
                // Remaining count, e.g. totalTimes 3 and finishedTimes 1 gives 2, so a repeatable
                // item goes back to "hang_in_the_air"; with finishedTimes 3 it gives 0 and the
                // item becomes "already_received".
                val nowCount = benefitItem.totalTimes - benefitItem.finishedTimes
                if (benefitItem.repeatable && nowCount > 0) {
                    val newBenefitItem =
                        benefitItem.copy(status = "hang_in_the_air").also { it.repeatable = benefitItem.repeatable }
                    it[index] = newBenefitItem
                } else {
                    val newBenefitItem =
                        benefitItem.copy(status = "already_received").also { it.repeatable = benefitItem.repeatable }
                    it[index] = newBenefitItem
                }
                // Set even when the new status equals the old one, so any match triggers a
                // rebuild.
                changed = true
            }
        }
        if (changed) {
            requestModelBuild()
        }
    }

    /**
     * Marks a task as claimable; for daily items it also counts one more completion, e.g.
     * finishedTimes 1 becomes 2, which markFinished then reads.
     */
    fun markReady(taskId: Int) {
        if (taskId < 0) return
        var changed = false
        onceList?.let {
            val index = it.indexOfFirst { item -> item.id == taskId }
            if (index > -1) {
                it[index] = it[index].copy(status = "receive")
                changed = true
            }
        }
        dailyList?.let {
            val index = it.indexOfFirst { item -> item.id == taskId }
            if (index > -1) {
                val benefitItem = it[index]
                // finishedTimes is not capped here, so calling this repeatedly can push it past
                // totalTimes.
                val newBenefitItem = benefitItem.copy(status = "receive", finishedTimes = benefitItem.finishedTimes + 1)
                    .also { it.repeatable = benefitItem.repeatable }
                it[index] = newBenefitItem
                changed = true
            }
        }
        if (changed) {
            requestModelBuild()
        }
    }

    /**
     * Returns 0 when no check-in group has been set.
     */
    fun getCheckedDays(): Int {
        return checkInGroup?.signedCount ?: 0
    }

    fun setActOperationList(list: List<ActOperation>) {
        // Stored as given, without a copy, unlike the benefit lists.
        this.mActOperationList = list
        if (checkInGroup != null) {
            requestModelBuild()
        }
    }

    /**
     * Does not rebuild; the title shows on the next build.
     */
    fun setActOperationTitle(title: String) {
        actOperationTitle = title
    }
}
