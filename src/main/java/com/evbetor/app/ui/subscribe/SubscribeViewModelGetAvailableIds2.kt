/*
 * Pushes each received list of ids into the view model's loadSubject.
 */
package com.evbetor.app.ui.subscribe

class SubscribeViewModelGetAvailableIds2(private val viewModel: SubscribeViewModel) : (List<Int>)->Unit  {
    override fun invoke(it: List<Int>) {
        viewModel.loadSubject.onNext(it)
    }
}
