package com.evbetor.app.ui.comment

import app.bookstore.model.ReportResult
import re.Resource
import re.ResourceState

object ReportResultMapper {

    /**
     * Every report result is wrapped as Success. This mapper never produces an Error state.
     */
    operator fun invoke(it: ReportResult): Resource<ReportResult> =
        Resource(ResourceState.Success, it)
}
