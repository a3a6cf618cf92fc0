/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.elritix.data;

public abstract class AbstractDataHelper {
}
