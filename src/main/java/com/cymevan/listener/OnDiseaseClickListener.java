package com.cymevan.listener;

/**
 * Reports clicks by an int id rather than by View.
 */
public interface OnDiseaseClickListener {
    void onClick(int id);
}
