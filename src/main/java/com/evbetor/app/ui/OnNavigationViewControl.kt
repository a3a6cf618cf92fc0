package com.evbetor.app.ui

/** Marks a host screen whose bottom navigation a page may hide while it is in edit mode. */
interface OnNavigationViewControl
