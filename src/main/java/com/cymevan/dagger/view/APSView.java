/*
 * Callbacks a presenter uses to set info text, switch flipper panels and list APSPress data.
 */
package com.cymevan.dagger.view;

import com.cymevan.beans.server.APSPress;

import java.util.List;

public interface APSView {
    void setTextInfo(String textInfo);

    int getViewFlipperChild();

    void setViewFlipperChild(int child);

    void setAdapter(List<APSPress.Data> data);
}
