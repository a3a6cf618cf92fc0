package com.evbetor.app

/** Told of what happens in an action dialog. */
interface DialogListener
