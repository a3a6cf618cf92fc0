/*
 * Forwards each login Resource it receives to the view model's loginResults via onNext.
 */
package com.evbetor.app.ui.authorization

import resource.Resource

internal class SocialLoginViewModelDoTwitterLoginDisposable3(
        private val viewModel: SocialLoginViewModel) : (Resource<Pair<Boolean, String>>) -> kotlin.Unit {
    /**
     * Nothing is filtered or altered before emitting.
     */
    override fun invoke(result: Resource<Pair<Boolean, String>>) = viewModel.loginResults.onNext(result)
}
