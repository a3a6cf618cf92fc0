/*
 * Derives progress for a list of ads once, at construction: total reward, a progress index, a
 * cooldown in seconds and a state code (3 when no ad has a nonzero showNum, 2 while cooling down,
 * else 1), so the cooldown is a snapshot of the clock.
 */
package com.evbetor.app.ui.rewards.mission.domain

import kotlin.math.min

data class AdsGroup(
    val adsList: List<AdsItem>
) {
    val totalReward: Int = adsList.sumOf { it.reward }

    // 当前广告
    private val currentAd = adsList.lastOrNull { it.showNum == 0 }

    // 下一个广告
    val nextAd = adsList.firstOrNull { it.showNum != 0 }

    // 当前进度
    val currentIndex = min(adsList.indexOf(currentAd) + 1, adsList.size - 1)

    /**
     * Elapsed milliseconds are turned into whole seconds before subtracting: an interval of 60
     * with 45000 ms elapsed leaves 15.
     */
    val cooldownRemaining =
        currentAd?.run { nextAdIntervalTime - (System.currentTimeMillis() - lastShowTime) / 1000 }
            ?: 0L

    val state = when {
        nextAd == null -> 3
        cooldownRemaining > 0 -> 2
        else -> 1
    }

    // Equality looks at the list and the derived display state only
    override fun equals(other: Any?): Boolean {
        if (other is AdsGroup) {
            return other.adsList == adsList && other.state == state &&
                other.currentAd == currentAd && other.nextAd == nextAd &&
                other.cooldownRemaining == cooldownRemaining
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = adsList.hashCode()
        result = 31 * result + totalReward
        result = 31 * result + (currentAd?.hashCode() ?: 0)
        result = 31 * result + currentIndex
        result = 31 * result + (nextAd?.hashCode() ?: 0)
        result = 31 * result + state
        result = 31 * result + cooldownRemaining.hashCode()
        return result
    }
}
