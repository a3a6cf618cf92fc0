/*
 * Turns each emitted tab index into the main fragment's bottom navigation selection by looking up
 * that tab's item id.
 */
package com.evbetor.app.ui

import kotlinx.coroutines.flow.FlowCollector

class BottomNavSelectionCollector(private val fragment: MainFragment) :
    FlowCollector<Int> {
    override suspend fun emit(index: Int) {
        val selectedId = fragment.navigationIds[index]
        fragment.binding.mainHomeNavigation.selectedItemId = selectedId
    }
}
