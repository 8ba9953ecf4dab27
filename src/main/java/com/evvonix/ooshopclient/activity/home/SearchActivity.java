/*
 * Runs a search screen whose container slides up by the height of a layout to reveal a separate
 * input field, and slides back down to hide it. SearchTouchListener on the placeholder field and
 * the animation listeners drive these transitions. toggleInputMethod opens or closes the soft
 * keyboard and, on every call, re-attaches SearchEditorActionListener to the input field. The
 * static shouldFocusOnStart flag decides whether focusInput also focuses the input and asks for
 * the keyboard.
 */
package com.evvonix.ooshopclient.activity.home;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.view.MyListView;

public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    protected static final String TAG = SearchActivity.class.getSimpleName();

    private EditText searchEdit;
    private Button cancelButton;
    View titleHeightView;
    View floatView;
    LinearLayout searchContainer;

    private MyListView productList;
    private PullToRefreshScrollView productScrollView;
    EditText inputEdit;

    /**
     * Returns the current laid-out height, which is 0 before layout, so an animation built from it
     * then moves nothing.
     */
    int getViewHeight(View view) {
        int height = view.getHeight();
        return height;
    }

    /**
     * Static, so it is shared by every instance; while it is false, focusInput only makes
     * searchEdit unfocusable.
     */
    static boolean shouldFocusOnStart = false;

    enum SoftInputAction {
        show, hide
    }

    /**
     * show calls toggleSoftInput, which flips the keyboard's state rather than forcing it open.
     * hide closes the keyboard for the given view's window token. In both cases the editor action
     * listener is set again.
     */
    void toggleInputMethod(SoftInputAction action, View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (action == SoftInputAction.show) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        setEditorListener();
    }

    private void hideSearchView(View layout) {
        toggleInputMethod(SoftInputAction.hide, layout);
        floatView.setVisibility(View.GONE);
        titleHeightView.setPadding(0, 0, 0, 0);
        titleHeightView.setVisibility(View.VISIBLE);
        // Reverses showSearchView: the container starts one title height above its place and
        // slides down to 0 over 300 ms. For example, a title height of 120 px animates from -120
        // to 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -getViewHeight(titleHeightView), 0);
        animation.setDuration(300L);

        searchContainer.startAnimation(animation);
        animation.setAnimationListener(new SearchAnimationResetListener(this));
    }

    /**
     * Always makes searchEdit unfocusable. Only when shouldFocusOnStart is true does it make
     * inputEdit focusable, request focus and show the keyboard through the container.
     */
    final void focusInput() {
        searchEdit.setFocusable(false);

        if (shouldFocusOnStart) {
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.requestFocus();
            toggleInputMethod(SoftInputAction.show, searchContainer);
        }
    }

    /**
     * 设置软件盘以搜索
     */
    private void setEditorListener() {
        // Runs on every toggleInputMethod call, so each call replaces the previous listener with a
        // new instance.
        inputEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListeners() {
        searchContainer = (LinearLayout) findViewById(R.id.container);
        titleHeightView = findViewById(R.id.id_title_height);
        floatView = (View) findViewById(R.id.floatview);

        searchEdit = (EditText) findViewById(R.id.et_search);
        inputEdit = (EditText) findViewById(R.id.et_input);
        cancelButton = (Button) findViewById(R.id.btn_cancel);

        productList = (MyListView) findViewById(R.id.id_mlv_products);
        productScrollView = (PullToRefreshScrollView) findViewById(R.id.id_msv_products);

        // INVISIBLE hides the right title area but keeps its space in the layout.
        rightLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initTitle() {
        titleText.setText("搜索");

        cancelButton.setOnClickListener(this);
        // Touches on the placeholder search field are handled by SearchTouchListener.
        searchEdit.setOnTouchListener(new SearchTouchListener(this));
    }

    private void initPlaceholder() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void showSearchView(View layout) {
        // Slides the container from 0 up by the given layout's height over 300 ms; a 120 px layout
        // ends at -120. SearchAnimationEndListener handles the end of the slide.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -getViewHeight(layout));
        animation.setDuration(300L);
        searchContainer.startAnimation(animation);

        animation.setAnimationListener(new SearchAnimationEndListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
