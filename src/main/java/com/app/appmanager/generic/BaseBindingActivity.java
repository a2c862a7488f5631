package com.app.appmanager.generic;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;

import com.app.appmanager.R;
import com.app.appmanager.utility.anim.SearchAnimationToolbar;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

/**
 * A screen bound to its data-binding layout: onCreate binds getContentViewLayoutResId(), then runs
 * init, builds the toolbar from the ToolbarManager flags, then populateUI and observers.
 */
public abstract class BaseBindingActivity<VB extends ViewDataBinding> extends BaseActivity
        implements SearchAnimationToolbar.OnSearchQueryChangedListener, SearchAnimationToolbar.OnSuggestionListener {

    public VB binding;
    private final Lazy<ViewBuilder> builder = KoinJavaComponent.inject(ViewBuilder.class);

    protected abstract int getContentViewLayoutResId();

    public abstract void init();

    public abstract void populateUI(@Nullable Bundle savedInstanceState);

    public abstract void observers();

    public abstract void changePage(int position);

    public abstract void clearUi();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getContentViewLayoutResId());
        // As a new fragment does, a new screen starts from the default toolbar flags.
        ToolbarManager.init();
        init();
        buildToolbar();
        populateUI(savedInstanceState);
        observers();
    }

    /** One builder for the screen's lifetime, so pages built in one call are read in the next. */
    public ViewBuilder getBuilder() {
        return builder.getValue();
    }

    public void buildToolbar() {
        SearchAnimationToolbar toolbar = getToolbar();
        if (toolbar == null) return;
        toolbar.setSupportActionBar(this);
        toolbar.setOnSearchQueryChangedListener(this);
        toolbar.setOnSuggestionListener(this);
        // The activity's own title too: AppCompat puts it on the bar again once onCreate is over.
        setTitle(ToolbarManager.getTitle());
        toolbar.setTitle(ToolbarManager.getTitle());
        toolbar.setSubTitle(ToolbarManager.getSubTitle());
        if (ToolbarManager.getBackToolbar()) {
            toolbar.getToolbar().setNavigationIcon(R.drawable.ic_back);
            toolbar.getToolbar().setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /** Starts the activity that the action leads to in the graph, with its arguments as extras. */
    public void nextActivity(NavDirections direction) {
        NavController navController = new NavController(this);
        navController.getNavigatorProvider().addNavigator(new FragmentNavigator(this, getSupportFragmentManager(), 0));
        NavGraph graph = navController.getNavInflater().inflate(R.xml.mobile_navigation);
        for (NavDestination node : graph) {
            NavAction action = node.getAction(direction.getActionId());
            if (action != null) {
                new ActivityNavigator(this).navigate((ActivityNavigator.Destination) graph.findNode(action.getDestinationId()),
                        direction.getArguments(), null, null);
                return;
            }
        }
    }

    @Override
    public void onSearchQueryChanged(@Nullable String query, @Nullable SimpleCursorAdapter cursorAdapter) {
    }

    @Override
    public void onSearchSubmitted(@Nullable String query) {
    }

    @Override
    public void onSearchExpanded() {
    }

    @Override
    public void onSearchCollapsed() {
    }

    @Override
    public void onSuggestionSelect(int position) {
    }

    @Override
    public void onSuggestionClick(int id, String text) {
    }
}
