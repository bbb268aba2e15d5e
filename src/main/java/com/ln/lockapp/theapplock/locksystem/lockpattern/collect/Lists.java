/*
 * Static factory for an empty ArrayList whose element type is inferred.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.collect;

import java.util.ArrayList;

public class Lists {

    private Lists() {}

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }
}
