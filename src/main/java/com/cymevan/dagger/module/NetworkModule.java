/*
 * Builds the single shared OkHttpClient, giving it a disk response cache in an http folder under
 * the app's cache directory.
 */
package com.cymevan.dagger.module;

import android.content.Context;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public class NetworkModule {

    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes is the most the HTTP cache may keep on disk.
     */
    private static final int HTTP_DISK_CACHE_SIZE = 20 * 1024 * 1024; // 20MBs

    @Provides @Singleton
    OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Sits under Context.getCacheDir(), which Android may clear when storage runs low, so the
        // cache can vanish between runs.
        File cacheDirectory = new File(context.getCacheDir(), "http");
        Cache cache = null;
        // If creating the Cache throws, the stack trace is printed and cache stays null, and that
        // null is what setCache receives below.
        try {
            cache = new Cache(cacheDirectory, HTTP_DISK_CACHE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        okHttpClient.setCache(cache);
        return okHttpClient;
    }
}
