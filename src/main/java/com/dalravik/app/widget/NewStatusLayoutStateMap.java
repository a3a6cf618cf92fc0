/*
 * Table from NewStatusLayout.State ordinals to case numbers 1 to 5, built once when the class
 * loads.
 */
package com.dalravik.app.widget;

public abstract class NewStatusLayoutStateMap {
    public static final int[] $SwitchMap$com$audio$app$widget$NewStatusLayout$State;

    static {
        // One slot per enum constant. Any constant not listed below keeps 0 and matches none of
        // the numbered cases.
        int[] mapping = new int[NewStatusLayout.State.values().length];
        try {
            mapping[NewStatusLayout.State.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NewStatusLayout.State.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NewStatusLayout.State.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NewStatusLayout.State.CONTENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NewStatusLayout.State.EMPTY_RECOMMEND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$audio$app$widget$NewStatusLayout$State = mapping;
    }
}
