/*
 * Rebuilds the nested app configuration as domain objects. The personalized type and content
 * become a PersonalizedConfig, which is wrapped in a Config and then in an AppConfigResult.
 */
package com.elritix.data

import com.elritix.data.network.model.AppConfigModel
import app.bookstore.model.AppConfigResult
import app.bookstore.model.Config
import app.bookstore.model.PersonalizedConfig

object FetchAppConfigMapper : Function1<AppConfigModel, AppConfigResult> {
    override fun invoke(v: AppConfigModel): AppConfigResult {
        val config = v.config.run {
            val p = personalized.run {
                PersonalizedConfig(type, content)
            }
            Config(p)
        }
        return AppConfigResult(config)
    }
}
