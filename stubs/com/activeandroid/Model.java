/*
 * Stand-in for ActiveAndroid's Model (not served here). Each subclass is a SQLite table, named by
 * @Table, with an "Id" primary key and one column per @Column field (int fields as INTEGER, the
 * rest as TEXT). The table is created when it is first used; values go in as parameters.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long rowId;

    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                String name = field.getAnnotation(Column.class).name();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (rowId == null) {
            rowId = database(getClass()).insertOrThrow(tableName(getClass()), null, values);
        } else {
            database(getClass()).update(tableName(getClass()), values, "Id = ?", new String[]{rowId.toString()});
        }
    }

    public final void delete() {
        database(getClass()).delete(tableName(getClass()), "Id = ?", new String[]{String.valueOf(rowId)});
    }

    public static String tableName(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    /**
     * The database, with the type's table created if it is not there yet.
     */
    public static SQLiteDatabase database(Class<? extends Model> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName(type)).append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getAnnotation(Column.class).name())
                    .append(field.getType() == int.class ? " INTEGER" : " TEXT");
        }
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        db.execSQL(sql.append(")").toString());
        return db;
    }

    /**
     * One instance of type from the cursor's current row.
     */
    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            T item = type.getDeclaredConstructor().newInstance();
            ((Model) item).rowId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                if (field.getType() == int.class) {
                    field.setInt(item, cursor.getInt(index));
                } else {
                    field.set(item, cursor.getString(index));
                }
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
