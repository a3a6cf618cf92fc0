package com.evbetor.app.widget

typealias StateHelper = com.dalravik.app.widget.PageStateHelper
typealias StatusLayoutHelper = com.dalravik.app.widget.PageStateHelper
