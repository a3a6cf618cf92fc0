/*
 * Final class with no fields or methods beyond the implicit default constructor.
 */
package com.evbetor.app.ui.recommend;

public final class RecommendPlaceholder {
}
