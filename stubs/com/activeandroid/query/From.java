/*
 * Stand-in for ActiveAndroid's From (not served here): runs the query on the Model's table, in row
 * order, with the where clause's arguments bound as parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private String where;
    private String[] arguments;

    From(Class<? extends Model> type) {
        this.type = type;
    }

    public From where(String clause, Object... args) {
        where = clause;
        arguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            arguments[i] = String.valueOf(args[i]);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String sql = "SELECT * FROM " + Model.tableName(type) + (where == null ? "" : " WHERE " + where);
        List<T> items = new ArrayList<>();
        try (Cursor cursor = Model.database(type).rawQuery(sql, arguments)) {
            while (cursor.moveToNext()) {
                items.add((T) Model.load(type, cursor));
            }
        }
        return items;
    }

    /**
     * Unlike ActiveAndroid's executeSingle, which adds LIMIT 1 to its query, this stub reads every
     * matching row and keeps the first.
     */
    public <T extends Model> T executeSingle() {
        List<T> items = execute();
        return items.isEmpty() ? null : items.get(0);
    }
}
