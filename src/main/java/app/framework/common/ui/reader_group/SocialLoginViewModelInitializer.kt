/*
 * Builds a new SocialLoginViewModel on each call. Its account repository and gold store are
 * freshly created through AppInjector.
 */
package app.framework.common.ui.reader_group

import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.authorization.SocialLoginViewModel

internal object SocialLoginViewModelInitializer : () -> SocialLoginViewModel {
    override fun invoke(): SocialLoginViewModel {
        return SocialLoginViewModel(AppInjector.createAccountRepository(), AppInjector.createGoldStore())
    }
}
