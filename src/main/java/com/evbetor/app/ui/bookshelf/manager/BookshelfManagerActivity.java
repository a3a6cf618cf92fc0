/*
 * Hosts the bookshelf manager screen: start launches this activity, onCreate places a
 * BookshelfManagerFragment as the whole content view, and the toolbar home button leads to back
 * navigation.
 */
package com.evbetor.app.ui.bookshelf.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.evbetor.app.BaseActivity;

public class BookshelfManagerActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BookshelfManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            BookshelfManagerFragment fragment = BookshelfManagerFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, fragment, BookshelfManagerFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so any menu click is consumed here, not only home.
        return true;
    }
}
