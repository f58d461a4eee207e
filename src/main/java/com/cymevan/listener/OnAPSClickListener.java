/*
 * Names View.OnClickListener as its own type; onClick is only redeclared.
 */
package com.cymevan.listener;

import android.view.View;

public interface OnAPSClickListener extends View.OnClickListener {
    @Override
    void onClick(View v);
}
