/*
 * Callback that receives the tapped item of type T; PracticeAdapter uses it to report the chosen
 * Practice.
 */
package com.dortaria.engster.view.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
