/*
 * Callbacks a presenter drives to fill flat, grouped, expandable and saved lists, switch flipper
 * panels, show messages, dialogs and item details, and pop the back stack. MainActivity's back
 * handling reads the flipper child and group visibility from DiseaseFragment.
 */
package com.cymevan.dagger.view;

import com.cymevan.beans.local.ParentItem;
import com.cymevan.beans.server.DiseaseItemData;

import java.util.List;

public interface DiseaseView {

    void setAdapter(List<DiseaseItemData.Data> data);

    void setExpandableAdapter(List<ParentItem> data);

    void setGroupAdapter(List<DiseaseItemData.Data> data);

    int getViewFlipperDisplayedChild();

    void showMessage(String message);

    void showErrorMessage(String message);

    boolean isGroupVisible();

    void popBackStack();

    void setViewFlipperChild(int i);

    void setSaveAdapter(List<DiseaseItemData.Data> data);

    void displayDetails(DiseaseItemData.Data data);

    void showAlertDialog(String title,String message);
}
