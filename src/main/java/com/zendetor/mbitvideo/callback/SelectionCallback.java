/*
 * Three-argument selection listener the activities implement to receive adapter item taps.
 */
package com.zendetor.mbitvideo.callback;

public interface SelectionCallback<T1, T2, T3> {
    void onSelected(T1 t1, T2 t2, T3 t3);
}
