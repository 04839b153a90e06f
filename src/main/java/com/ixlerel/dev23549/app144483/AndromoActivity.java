/*
 * Base of every screen: applies the detail overrides, sets the subclass's layout, makes the
 * layout's toolbar the action bar and lets Up open the parent screen.
 */
package com.ixlerel.dev23549.app144483;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.Toolbar;

public abstract class AndromoActivity extends FragmentActivity {

    /** The theme style the app runs with. */
    static final String THEME_STYLE = "material";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isDetailActivity()) {
            getTheme().applyStyle(getDetailOverridesResId(), true);
        }
        super.onCreate(savedInstanceState);
        setContentView();
        if (isToolbarEnabled()) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            if (toolbar != null) {
                setActionBar(toolbar);
            }
        }
        ActionBar actionBar = getActionBar();
        if (actionBar != null && isParentReachable()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void setToolbarTitle(int resId) {
        setTitle(resId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            String parent = findParent(this);
            if (parent != null) {
                startActivity(new Intent().setClassName(this, parent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /** The first screen of the parent list other than this one, or null. */
    static String findParent(AndromoActivity activity) {
        for (String name : activity.getParentClassNamesArray()) {
            if (!name.equals(activity.getClass().getName())) {
                return name;
            }
        }
        return null;
    }

    /** Called once the screen may show ads; the ad network loads them here. */
    public void onDelayedAdLoad() {
    }

    protected int getDetailOverridesResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    public abstract String[] getParentClassNamesArray();

    protected abstract void setContentView();

    protected abstract boolean isToolbarEnabled();

    protected abstract boolean isParentReachable();

    protected abstract boolean isDetailActivity();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract String getActivityTitleForAnalytics();

    /** Tells whether a screen's parent can be reached for a given theme style. */
    public static class ParentChecker {
        public boolean isReachable(Activity activity, String style) {
            return THEME_STYLE.equals(style) && activity instanceof AndromoActivity
                    && findParent((AndromoActivity) activity) != null;
        }
    }
}
