package com.evbetor.app.ui.home.model_helpers
