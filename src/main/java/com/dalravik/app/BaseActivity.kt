/*
 * Inherits BaseConfigActivity's font scale, locale and clock warning unchanged.
 */
package com.dalravik.app

abstract class BaseActivity : BaseConfigActivity()
