/*
 * Drives a disease browser screen whose mode is chosen by type: a server group list of diseases
 * and disorders, the items saved in the local database, or server search results. Tapping a group
 * fetches its children and switches type to "Diseases" or "Disorders". Tapping a child flips the
 * view to a detail pane built by getParentAndChildItems and announces the title and save icon over
 * the default EventBus. search filters the visible list in memory and records the matches in
 * filtered, so later taps can be mapped back to the full list. init must set the view before any
 * other call.
 */
package com.cymevan.dagger.presenter;

import android.text.TextUtils;

import com.cymevan.UserManager;
import com.cymevan.api.SoybeanApi;
import com.cymevan.beans.events.ChangeMainTitleEvent;
import com.cymevan.beans.events.ShowHideSaveIconEvent;
import com.cymevan.beans.local.ChildItem;
import com.cymevan.beans.local.DatabaseItem;
import com.cymevan.beans.local.ParentItem;
import com.cymevan.beans.server.DiseaseItemData;
import com.cymevan.dagger.view.DiseaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiseasePresenter implements BasePresenter<DiseaseView> {

    private DiseaseView view;
    private final SoybeanApi apiClient;
    /**
     * Mode string, first set by onCreateView and replaced by "Disorders" or "Diseases" once a
     * group is opened. Later methods call equals on it, so it must be non-null by then.
     */
    private String type;

    /**
     * Children of the opened group, or the server search results. Outside save mode, detail taps
     * index this list.
     */
    private List<DiseaseItemData.Data> diseaseResponse;
    /**
     * Built from savedDatabaseItems in the same order, row for row, which deleteItem relies on
     * when it removes one index from both lists.
     */
    private List<DiseaseItemData.Data> saved;
    /**
     * Top-level list from getDiseases, kept so onBackPressed and an emptied search can show it
     * again without a new request.
     */
    private List<DiseaseItemData.Data> groupItems;
    private List<DatabaseItem> savedDatabaseItems;

    /**
     * The item on the detail pane, set on each detail tap and read by saveItemToDatabase. It stays
     * null until a first detail is shown.
     */
    private DiseaseItemData.Data displayedItem;
    // What the view shows while a filter is on; taps index it, not the full list.
    private List<DiseaseItemData.Data> filtered;

    @Override
    public void init(DiseaseView view) {
        this.view = view;
    }

    public DiseasePresenter(UserManager userManager, SoybeanApi apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * A null or unrecognised type loads nothing, so the view stays empty.
     */
    public void onCreateView(String type, String searchTerm) {
        this.type = type;
        if (type != null) {
            switch (type) {
                case "Diseases and Disorders":
                    getDiseases();
                    break;
                case "save":
                    getSaved();
                    break;
                case "search":
                    getSearchItems(searchTerm);
                    break;
            }
        }
    }

    /**
     * Copies each stored DatabaseItem field by field into a new Data, with getIdItem becoming the
     * id, so saved items go through the same detail and search code as server data.
     */
    private void getSaved() {
        savedDatabaseItems = DatabaseItem.getAll();
        saved = new ArrayList<>();
        for (int i = 0; i < savedDatabaseItems.size(); i++) {
            DiseaseItemData.Data d = new DiseaseItemData.Data();
            d.setDescription(savedDatabaseItems.get(i).getDescription());
            d.setId(savedDatabaseItems.get(i).getIdItem());
            d.setFavorableConditions(savedDatabaseItems.get(i).getFavorableConditions());
            d.setKeywords(savedDatabaseItems.get(i).getKeywords());
            d.setManagement(savedDatabaseItems.get(i).getManagement());
            d.setMapImage(savedDatabaseItems.get(i).getMapImage());
            d.setMostCommonlyConfused(savedDatabaseItems.get(i).getMostCommonlyConfused());
            d.setSymptomsAndSigns(savedDatabaseItems.get(i).getSymptomsAndSigns());
            d.setName(savedDatabaseItems.get(i).getName());
            saved.add(d);
        }
        view.setSaveAdapter(saved);
    }

    private void getSearchItems(String query) {
        apiClient.getSearchResult(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // The result is kept only when the response reports success; a transport error
                    // is shown through showErrorMessage and leaves diseaseResponse as it was.
                    if (item.isSuccess()) {
                        view.setAdapter(item.getData());
                        diseaseResponse = item.getData();
                    }
                }, t -> view.showErrorMessage(t.getMessage()));
    }

    /**
     * As with every request here except the item taps, the work runs on the io scheduler and
     * results are observed on the main thread, so the view is only touched on the UI thread.
     */
    private void getDiseases() {
        apiClient.getDiseasesAndDisorders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    if (item.isSuccess()) {
                        view.setGroupAdapter(item.getData());
                        groupItems = item.getData();
                    }
                }, t -> view.showErrorMessage(t.getMessage()));
    }

    /**
     * pos indexes the list shown; a filtered one is first mapped back to the full list:
     * groupItems while the group list is visible, otherwise saved in "save" mode and
     * diseaseResponse in the other modes. titles are the section headers for the detail page.
     */
    public void diseaseItemClicked(int pos, List<String> titles) {
        // Example: groupItems is [A, B, C] and a search leaves filtered as [C]. A tap at pos 0
        // then becomes groupItems.indexOf(C) = 2.
        if (filtered != null) {
            pos = (view.isGroupVisible() ? groupItems : type.equals("save") ? saved : diseaseResponse)
                    .indexOf(filtered.get(pos));
        }

        if (view.isGroupVisible()) {
            // A group whose type is "disorder" loads its subs; any other type loads its child
            // diseases. Each success replaces diseaseResponse and clears filtered, because the old
            // filter indexed the group list.
            if (groupItems.get(pos).getType().equals("disorder")) {
                apiClient.getDisorderChildren(groupItems.get(pos).getId(), "subs")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(item -> {
                            if (item.isSuccess()) {
                                diseaseResponse = item.getData().getSubs();
                                view.setAdapter(item.getData().getSubs());
                                // type now tells onBackPressed and search which list is on screen.
                                type = "Disorders";
                                filtered = null;
                            }
                        }, t -> System.out.println(t.getMessage()));
            } else {
                apiClient.getDiseaseChildren(groupItems.get(pos).getId(), "childDiseases")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(item -> {
                            if (item.isSuccess()) {
                                view.setAdapter(item.getData().getChildDiseases());
                                diseaseResponse = item.getData().getChildDiseases();
                                type = "Diseases";
                                filtered = null;
                            }
                        }, t -> System.out.println(t.getMessage()));
            }
        } else {
            // Child 1 of the view flipper is the detail pane; saveEvent and onBackPressed test for
            // it.
            view.setViewFlipperChild(1);
            EventBus.getDefault().post(new ShowHideSaveIconEvent(true));
            // Outside save mode pos indexes diseaseResponse; in save mode it indexes saved.
            if (!type.equals("save")) {
                view.displayDetails(diseaseResponse.get(pos));
                getParentAndChildItems(titles, diseaseResponse.get(pos));
                displayedItem = diseaseResponse.get(pos);
                EventBus.getDefault().post(new ChangeMainTitleEvent(diseaseResponse.get(pos).getName()));
            } else {
                view.displayDetails(saved.get(pos));
                getParentAndChildItems(titles, saved.get(pos));
                displayedItem = saved.get(pos);
                EventBus.getDefault().post(new ChangeMainTitleEvent(saved.get(pos).getName()));
            }
        }
    }

    /**
     * Back goes up one level. From the detail pane it returns to the list. From a child list it
     * returns to the group list. From the group list, or from a save or search list, it leaves
     * through popBackStack.
     */
    public void onBackPressed() {
        if (view.getViewFlipperDisplayedChild() == 0) {
            if (view.isGroupVisible()) {
                view.popBackStack();
            } else {
                if (type.equals("save") || type.equals("search")) {
                    view.popBackStack();
                } else {
                    // Restores the group list from the kept groupItems without a new request, and
                    // drops any filter.
                    view.setGroupAdapter(groupItems);
                    filtered = null;
                    EventBus.getDefault().post(new ShowHideSaveIconEvent(false));
                    EventBus.getDefault().post(new ChangeMainTitleEvent("Diseases and Disorders"));
                }
            }

        } else {
            // Restores the mode's heading; in "Diseases" or "Disorders" mode that heading is
            // "Diseases and Disorders".
            view.setViewFlipperChild(0);
            EventBus.getDefault().post(new ChangeMainTitleEvent(type.equals("save") ? "Saved"
                    : type.equals("search") ? "Search" : "Diseases and Disorders"));
            EventBus.getDefault().post(new ShowHideSaveIconEvent(false));
        }
    }

    /**
     * The first entry holds the map image with no children. Each title i from 0 to 4 then takes
     * description, symptoms and signs, most commonly confused, favorable conditions or keywords,
     * in that order.
     */
    private void getParentAndChildItems(List<String> titles, DiseaseItemData.Data d) {
        List<ParentItem> items = new ArrayList<>();
        items.add(new ParentItem(d.getMapImage(), new ArrayList<>()));
        for (int i = 0; i < titles.size(); i++) {
            List<ChildItem> children = new ArrayList<>();
            ChildItem child = new ChildItem();
            switch (i) {
                case 0:
                    child.setText(d.getDescription());
                    break;
                case 1:
                    if (d.getSymptomsAndSigns() != null) {
                        child.setText(d.getSymptomsAndSigns());
                    }
                    break;
                case 2:
                    if (d.getMostCommonlyConfused() != null) {
                        child.setText(d.getMostCommonlyConfused());
                    }
                    break;
                case 3:
                    if (d.getFavorableConditions() != null) {
                        child.setText(d.getFavorableConditions());
                    }
                    break;
                case 4:
                    child.setText(d.getKeywords());
                    break;
            }

            // TextUtils.isEmpty treats null and "" alike. For example, a null or empty description
            // leaves the section for titles[0] out of the list.
            if (!TextUtils.isEmpty(child.getText())) {
                child.setAddedViews(false);
                children.add(child);
                items.add(new ParentItem(titles.get(i), children));
            }
        }
        view.setExpandableAdapter(items);
    }

    /**
     * Filters in memory, ignoring case. The group list is matched by name only; the other lists
     * are matched by name or keywords. A null or empty query clears filtered and puts back the
     * full list for the current view.
     */
    public void search(String query) {
        List<DiseaseItemData.Data> searchResult = new ArrayList<>();
        // filtered refers to the same list object that is filled below, so after the method
        // returns it holds the final matches.
        filtered = TextUtils.isEmpty(query) ? null : searchResult;
        if (TextUtils.isEmpty(query)) {
            if (view.isGroupVisible()) {
                view.setGroupAdapter(groupItems);
            } else {
                // Any type other than "Diseases" or "Disorders", save mode included, falls to the
                // default branch and shows saved through setSaveAdapter.
                switch (type) {
                    case "Diseases":
                        view.setAdapter(diseaseResponse);
                        break;
                    case "Disorders":
                        view.setAdapter(diseaseResponse);
                        break;
                    default:
                        view.setSaveAdapter(saved);
                        break;
                }
            }
        } else {
            // Both sides are lower-cased, so a query "BLI" matches the name "Leaf Blight".
            query = query.toLowerCase();
            if (view.isGroupVisible()) {
                for (DiseaseItemData.Data d : groupItems) {
                    if (d.getName().toLowerCase().contains(query)) {
                        searchResult.add(d);
                    }
                }

                view.setGroupAdapter(searchResult);
            } else {
                if (!type.equals("save")) {
                    for (DiseaseItemData.Data d : diseaseResponse) {
                        // getName and getKeywords are called on every item, so each item is
                        // expected to carry non-null values for both.
                        if (d.getName().toLowerCase().contains(query) ||
                                d.getKeywords().toLowerCase().contains(query)) {
                            searchResult.add(d);
                        }
                    }

                    view.setAdapter(searchResult);
                } else {
                    for (DiseaseItemData.Data d : saved) {
                        if (d.getName().toLowerCase().contains(query) ||
                                d.getKeywords().toLowerCase().contains(query)) {
                            searchResult.add(d);
                        }
                    }

                    // Save-mode matches are shown with setAdapter, not setSaveAdapter.
                    view.setAdapter(searchResult);
                }
            }
        }
    }

    public void saveEvent() {
        // The confirmation is offered only while the detail pane is showing. The actual write
        // happens in saveItemToDatabase, which needs displayedItem set by a detail tap.
        if (view.getViewFlipperDisplayedChild() == 1) {
            view.showAlertDialog("Save", "Are you sure you want to save this item to your phone ?");
        }
    }

    /**
     * Performs the reverse of the copy in getSaved, moving displayedItem field by field into a new
     * DatabaseItem, with its id going to setIdItem.
     */
    public void saveItemToDatabase() {
        DatabaseItem item = new DatabaseItem();
        item.setDescription(displayedItem.getDescription());
        item.setIdItem(displayedItem.getId());
        item.setFavorableConditions(displayedItem.getFavorableConditions());
        item.setKeywords(displayedItem.getKeywords());
        item.setManagement(displayedItem.getManagement());
        item.setMapImage(displayedItem.getMapImage());
        item.setMostCommonlyConfused(displayedItem.getMostCommonlyConfused());
        item.setSymptomsAndSigns(displayedItem.getSymptomsAndSigns());
        item.setName(displayedItem.getName());
        item.save();
        view.showMessage("Item was saved successfully");
    }

    public void deleteItem(int pos) {
        // Acts only in "save" mode. pos is used as an index into both savedDatabaseItems and
        // saved, so the row leaves both lists.
        if(type.equals("save")) {
            // remove returns the DatabaseItem, and delete is then called on it. This happens
            // before the in-memory copy in saved is dropped and the list redrawn.
            savedDatabaseItems.remove(pos).delete();
            view.showMessage("Deleted");
            saved.remove(pos);
            view.setSaveAdapter(saved);
        }
    }
}
