/*
 * Builds a search bar from an inflated layout holding an edit field, a floating label, an optional
 * bottom line, a clear button and a back arrow. The constructor reads two boolean style
 * attributes, inflates the layout under the SearchBar theme, then runs setup to cache the child
 * views and attach listeners. Those listeners send text edits, search submits, clears and back
 * presses to the PMSearchWidgetListener given to setParentListener. Focus changes drive the
 * keyboard, the clear button, the line drawable and updateLabel, which moves the hint between the
 * field and the label.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.utils.PMSearchWidgetListener;

public class PMSearchWidget extends FrameLayout {

    public enum MODE {
        LISTINGS, PEOPLE_LOCATION, PEOPLE_SEARCH, CHANNELS, COLLEGES
    }

    /**
     * Null until setParentListener is called; every callback checks for null, so events before
     * then are dropped.
     */
    PMSearchWidgetListener parentListener;

    TextView label;
    ImageView line;
    PMEditText searchView;
    ImageView clearButton;
    ImageView backArrowButton;
    /**
     * Kept so updateLabel can put the hint back on the field after blanking it while the label
     * shows.
     */
    String hintStr;
    /**
     * Both flags are read once in the constructor and default to false when the attribute is
     * absent.
     */
    boolean showLabel;
    boolean showBottomLine;

    /**
     * Delayed keyboard runnable
     */
    private Runnable mShowImeRunnable = new Runnable(){
        @Override
        public void run(){
            // Run through post from setImeVisibility; holding one instance lets removeCallbacks
            // cancel a show that has not run yet.
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(searchView, 0);
            }
        }
    };

    /**
     * Only requests focus; the focus listener installed in setup then shows the keyboard.
     */
    public void setFocus(){
        if(searchView != null)
            searchView.requestFocus();
    }

    public PMSearchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read before inflating because setup, called next, needs showLabel and showBottomLine for
        // the initial visibilities.
        TypedArray a =  getContext().obtainStyledAttributes(attrs, R.styleable.PMSearchWidget);

        // index 1: show label above search text, index 0: show bottom line
        showLabel = a.getBoolean(1, false);
        showBottomLine = a.getBoolean(0, false);
        // The TypedArray must not be used after recycle, so both values are copied out first.
        a.recycle();
        // Inflates with this view as the attached root, which is what lets findViewById in setup
        // find the children.
        inflate(new ContextThemeWrapper(context, R.style.SearchBar), R.layout.toolbar_search_widget, this);
        setup();
        setFocusable(true);
    }

    public void setHint(String hint) {
        hintStr = hint;
        searchView.setHint(hint);
        if(showLabel && label != null) {
            label.setText(hintStr);
        }
    }

    /**
     * Must run after inflation. An enabled label starts INVISIBLE rather than GONE, so its space
     * stays reserved before it appears.
     */
    public void setup() {
        label = findViewById(R.id.label);
        if(showLabel) {
            label.setVisibility(INVISIBLE);
        } else {
            label.setVisibility(GONE);
        }
        line = findViewById(R.id.line);
        line.setVisibility(showBottomLine?VISIBLE:GONE);
        searchView = findViewById(R.id.searchTextView);
        searchView.setHintTextColor(getResources().getColor(R.color.textColorLightGray));
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(parentListener != null){
                    // Both counts are zero only when nothing was inserted or removed, so such
                    // no-op changes are not forwarded; typing "a" gives count 1, deleting it gives
                    // before 1.
                    if(count != 0 || before != 0) {
                        parentListener.searchTextUpdated(s.toString());
                    }
                }
                // clearButton is assigned further down in setup, which is fine because text events
                // only arrive after setup returns.
                if(s.length() > 0 && searchView.hasFocus()){
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the label appears once text exists and hides again
                // when the field empties without focus.
                updateLabel();
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action, or a hardware Enter that arrives as
                // IME_NULL with a key event; event can be null for soft keyboard actions, hence
                // the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (actionId == EditorInfo.IME_NULL &&
                                event != null &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    if (parentListener != null) {
                        String searchTerm = view.getText().toString();
                        if (searchTerm != null) {
                            // "  shoes " fires as "shoes"; a blank or whitespace-only field still
                            // fires, with an empty string.
                            searchTerm = searchTerm.trim();
                            parentListener.fireSearch(searchTerm);
                        }
                    }
                    // Consumed even without a listener, so no other handling sees a search action.
                    return true; // consume.
                }
                return false; // pass on to other listeners.
            }
        });

        searchView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Keyboard visibility follows focus, so any requestFocus on the field opens it and
                // losing focus closes it.
                setImeVisibility(hasFocus);

                if(hasFocus){
                    if(searchView.getText().length() > 0) {
                        clearButton.setVisibility(VISIBLE);
                    }
                    if (showBottomLine) {
                        line.setImageResource(R.drawable.bg_darkgray_line2);
                    }
                } else {
                    clearButton.setVisibility(INVISIBLE);
                    if (showBottomLine) {
                        line.setImageResource(R.drawable.bg_darkgray_line);
                    }
                }
                updateLabel();
            }
        });

        clearButton = findViewById(R.id.clearSearchTextImage);
        clearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing non-empty text makes onTextChanged send searchTextUpdated("") before
                // clearSearchString; if the field was already empty only clearSearchString is
                // sent.
                setText("");
                if(parentListener != null ) {
                    parentListener.clearSearchString();
                }
                clearButton.setVisibility(INVISIBLE);
            }
        });
        backArrowButton = findViewById(R.id.backArrow);
        backArrowButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(parentListener != null ) {
                    parentListener.backArrowClicked();
                }

            }
        });

        // Tapping anywhere in the box focuses the field, which in turn opens the keyboard through
        // the focus listener.
        View searchBox = findViewById(R.id.search_layout);
        searchBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.requestFocus();
            }
        });
    }

    /**
     * With the label enabled, text or focus shows the label (burgundy when focused, gray
     * otherwise) and blanks the field hint so the hint is shown once; with neither, the label
     * hides and hintStr returns to the field.
     */
    public void updateLabel() {
        if(showLabel) {
            boolean haveText = searchView.getText().length() > 0;
            boolean hasFocus = searchView.hasFocus();
            if(haveText || hasFocus) {
                label.setVisibility(VISIBLE);
                if(hasFocus) {
                    label.setTextColor(getResources().getColor(R.color.textColorLightBurgundy));
                } else {
                    label.setTextColor(getResources().getColor(R.color.textColorLightGray));
                }
                searchView.setHint("");
            } else {
                label.setVisibility(INVISIBLE);
                searchView.setHint(hintStr);
            }
        } else {
            label.setVisibility(GONE);
        }
    }

    /**
     * GONE takes the arrow out of layout, unlike the INVISIBLE used for the clear button.
     */
    public void showBackArrowButton(boolean show) {
        if(show) {
            backArrowButton.setVisibility(VISIBLE);
        } else {
            backArrowButton.setVisibility(GONE);
        }
    }

    public void setParentListener(PMSearchWidgetListener listener){
        parentListener = listener;
    }

    /**
     * Showing is deferred with post; hiding first cancels any pending show, so a focus quickly
     * followed by a blur leaves the keyboard closed.
     */
    public void setImeVisibility(final boolean visible) {


        if(visible){
            post(mShowImeRunnable);
        } else {
            removeCallbacks(mShowImeRunnable);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    public String getText(){
        return searchView.getText().toString();
    }

    /**
     * The caret move is posted so it runs after setText and its listeners finish; for "abc" it
     * lands at index 3.
     */
    public void setText(String q){
        searchView.setText(q);
        searchView.post(new Runnable() {
            @Override
            public void run() {
                searchView.setSelection(searchView.getText().length());
            }
        });
    }

    /**
     * If the field already has focus there is no focus change, so the keyboard is not shown again.
     */
    public void showKeyboard() {
        searchView.requestFocus();
    }

    /**
     * Returns the live field, so edits made through it still run this widget's listeners.
     */
    public EditText getEditText() {
        return searchView;
    }
}
