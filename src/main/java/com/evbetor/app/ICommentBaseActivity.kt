package com.evbetor.app

/**
 * Marks an activity whose pages show the user-action pop-ups (BaseActivity): its fragments report
 * the page they show, and coming back to the foreground checks the "APP" pop-up.
 */
interface ICommentBaseActivity
