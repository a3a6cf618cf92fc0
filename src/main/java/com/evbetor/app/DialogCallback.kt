package com.evbetor.app

/** Called back when an action dialog is done. */
interface DialogCallback
