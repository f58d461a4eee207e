package com.cymevan.listener;

/**
 * Reports clicks by the row's position rather than by View.
 */
public interface OnDiseaseClickListener {
    void onClick(int position);
}
