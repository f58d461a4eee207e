/*
 * Stand-in for ActiveAndroid's Select (not served here): the start of "SELECT * FROM table".
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> type) {
        return new From(type);
    }
}
