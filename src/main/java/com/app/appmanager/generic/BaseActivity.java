package com.app.appmanager.generic;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.appmanager.R;
import com.app.appmanager.generic.recyclerview.BaseModel;
import com.app.appmanager.helper.SharedPreferencesManager;
import com.app.appmanager.language.MyContextWrapper;
import com.app.appmanager.manager.AppManager;
import com.app.appmanager.sqlite.DbRepository;
import com.app.appmanager.utility.anim.SearchAnimationToolbar;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

/**
 * Host of the screens: its toolbar, progress view and options menu, in the stored language. The
 * menu, its selections, activity results and page refreshes go to the last registered listener.
 */
public class BaseActivity extends AppCompatActivity {

    /** The one ToolbarManager that fragments and activities share. */
    public static final BaseFragment.ToolbarManager ToolbarManager = BaseFragment.ToolbarManager.INSTANCE;

    private final Lazy<DbRepository> db = KoinJavaComponent.inject(DbRepository.class);
    private ActivityOverrideListener activityOverrideListener;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.Companion.wrap(newBase, new SharedPreferencesManager(newBase).getLanguage()));
    }

    public DbRepository getDb() {
        return db.getValue();
    }

    @Nullable
    public SearchAnimationToolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    public void setActivityOverrideListener(ActivityOverrideListener listener) {
        activityOverrideListener = listener;
    }

    public void showProgress(boolean visible) {
        View progress = findViewById(R.id.progress_container);
        if (progress != null) progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateWidget() {
        AppManager.Companion.getInstance(getApplicationContext()).updateWidget();
    }

    public void refreshOpenPageViaActivity(@Nullable BaseModel data) {
        if (activityOverrideListener != null) activityOverrideListener.refreshOpenPageViaActivity(data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.action_search).setVisible(ToolbarManager.getSearchAction());
        menu.findItem(R.id.action_sort).setVisible(ToolbarManager.getSortAction());
        if (activityOverrideListener != null) activityOverrideListener.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search && getToolbar() != null) {
            getToolbar().openSearch();
            return true;
        }
        if (activityOverrideListener != null) activityOverrideListener.menuItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityOverrideListener != null) activityOverrideListener.activityResult(requestCode, resultCode, data);
    }

    /** Back closes an open search first. */
    @Override
    public void onBackPressed() {
        if (getToolbar() == null || !getToolbar().onBackPressed()) super.onBackPressed();
    }
}
