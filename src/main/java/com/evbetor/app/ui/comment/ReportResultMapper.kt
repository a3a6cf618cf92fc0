/*
 * Stateless singleton that wraps a report response in a Success resource, leaving the response
 * itself unchanged.
 */
package com.evbetor.app.ui.comment

import app.bookstore.model.ReportResult
import app.state.ComponentResource
import common.ComponentState

object ReportResultMapper {

    operator fun invoke(it: ReportResult): ComponentResource<ReportResult> =
        ComponentResource(ComponentState.Success, it)
}
