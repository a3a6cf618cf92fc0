/*
 * Two shared, precompiled regular expressions for tokens that begin with A and have
 * ampersand-separated parts, or that begin with A or B.
 */
package com.evbetor.app.util;

import java.util.regex.Pattern;

public abstract class TokenPatterns {

    public static final Pattern sharePattern = Pattern.compile("A([a-zA-Z0-9\\-+]+)&([a-zA-Z0-9\\-+]+)(&[a-zA-Z0-9\\-+]+)?");
    public static final Pattern codePattern = Pattern.compile("([AB][a-zA-Z0-9\\-+&]{3,})");


}
