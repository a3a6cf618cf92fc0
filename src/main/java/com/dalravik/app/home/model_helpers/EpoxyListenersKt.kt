package com.dalravik.app.home.model_helpers
