/*
 * Builds a search bar from its own inflated layout, with an edit field, a floating label, an
 * optional bottom line and a clear button, and reads the PMSearchWidget styleable attributes.
 * Setup caches the child views and wires text, editor action, focus and click listeners that pass
 * events to the PMSearchWidgetListener set through setParentListener. A submitted search whose
 * trimmed text is empty is dropped unless setAllowEmptySearch(true) was called. Focus changes show
 * or hide the keyboard, toggle the clear button, swap the line drawable and refresh the label
 * through updateLabel.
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

public class PMSearchWidgetV2 extends FrameLayout {

    /**
     * Stays null until setParentListener runs; each callback checks for null and drops the event
     * until then.
     */
    PMSearchWidgetListener parentListener;

    TextView label;
    ImageView line;
    PMEditText searchView;
    ImageView clearButton;
    /**
     * Saved so updateLabel can restore the field hint once the label is hidden again.
     */
    String hintStr;
    boolean showLabel;
    boolean showBottomLine;
    /**
     * Defaults to false, so a blank or whitespace-only submit is dropped until
     * setAllowEmptySearch(true).
     */
    private boolean allowEmptySearch = false;
    /**
     * Delayed keyboard runnable
     */
    private Runnable mShowImeRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted by setImeVisibility; one shared instance lets removeCallbacks cancel a show
            // still waiting to run.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(searchView, 0);
            }
        }
    };

    public void setFocus() {
        if (searchView != null)
            searchView.requestFocus();
    }

    public PMSearchWidgetV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflation since setup uses showLabel and showBottomLine right
        // away.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PMSearchWidget);

        // index 1: show label above search text, index 0: show bottom line
        showLabel = a.getBoolean(1, false);
        showBottomLine = a.getBoolean(0, false);
        a.recycle();
        // Inflating into this view as attached root lets setup find the children by id.
        inflate(new ContextThemeWrapper(context, R.style.SearchBar), R.layout.toolbar_search_widget_v2, this);
        setup();
        setFocusable(true);
    }

    public void setAllowEmptySearch(boolean allowEmptySearch) {
        this.allowEmptySearch = allowEmptySearch;
    }

    public void setHint(String hint) {
        hintStr = hint;
        searchView.setHint(hint);
        if (showLabel && label != null) {
            label.setText(hintStr);
        }
    }

    /**
     * Must run after inflation; an enabled label starts INVISIBLE so its space is held until it
     * appears.
     */
    public void setup() {
        label = findViewById(R.id.label);
        if (showLabel) {
            label.setVisibility(INVISIBLE);
        } else {
            label.setVisibility(GONE);
        }
        line = findViewById(R.id.line);
        line.setVisibility(showBottomLine ? VISIBLE : GONE);
        searchView = findViewById(R.id.searchTextView);
        searchView.setHintTextColor(getResources().getColor(R.color.textColorLightGray));
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (parentListener != null) {
                    // A change with no inserted or removed characters is not forwarded; typing one
                    // letter gives count 1, deleting it gives before 1.
                    if (count != 0 || before != 0) {
                        parentListener.searchTextUpdated(s.toString());
                    }
                }
                // The clear button is shown only for non-empty text in a focused field.
                if (s.length() > 0 && searchView.hasFocus()) {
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
                updateLabel();
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Handles the soft keyboard search action, or a hardware Enter reported as
                // IME_NULL with a non-null key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (actionId == EditorInfo.IME_NULL &&
                                event != null &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    if (parentListener != null) {
                        String searchTerm = view.getText().toString();
                        if (searchTerm != null) {
                            searchTerm = searchTerm.trim();
                            // For "   " trimming gives "", so fireSearch runs only when
                            // allowEmptySearch is true; the action is consumed either way.
                            if (!searchTerm.isEmpty() || allowEmptySearch) {
                                parentListener.fireSearch(searchTerm);
                            }
                        }
                    }
                    return true; // consume.
                }
                return false; // pass on to other listeners.
            }
        });

        searchView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus drives the keyboard, so every requestFocus on the field opens it and
                // losing focus closes it.
                setImeVisibility(hasFocus);

                if (hasFocus) {
                    if (searchView.getText().length() > 0) {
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
                // Clearing non-empty text fires searchTextUpdated("") through the text watcher
                // before clearSearchString.
                setText("");
                if (parentListener != null) {
                    parentListener.clearSearchString();
                }
                clearButton.setVisibility(INVISIBLE);
            }
        });
        // A tap anywhere in the box focuses the field and so opens the keyboard.
        View searchBox = findViewById(R.id.search_layout);
        searchBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.requestFocus();
            }
        });
    }

    /**
     * When the label is enabled, text or focus shows it (burgundy if focused, gray if not) and
     * blanks the field hint; with neither, it hides and hintStr goes back on the field.
     */
    public void updateLabel() {
        if (showLabel) {
            boolean haveText = searchView.getText().length() > 0;
            boolean hasFocus = searchView.hasFocus();
            if (haveText || hasFocus) {
                label.setVisibility(VISIBLE);
                if (hasFocus) {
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


    public void setParentListener(PMSearchWidgetListener listener) {
        parentListener = listener;
    }

    /**
     * The show is posted; a hide first removes any pending show, so focus then a quick blur ends
     * with the keyboard closed.
     */
    public void setImeVisibility(final boolean visible) {


        if (visible) {
            post(mShowImeRunnable);
        } else {
            removeCallbacks(mShowImeRunnable);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    public String getText() {
        return searchView.getText().toString();
    }

    /**
     * Moving the caret is posted so it runs after setText and its listeners; "abc" leaves it at
     * index 3.
     */
    public void setText(String q) {
        searchView.setText(q);
        searchView.post(new Runnable() {
            @Override
            public void run() {
                searchView.setSelection(searchView.getText().length());
            }
        });
    }

    /**
     * Does nothing more if the field is already focused, because no focus change fires.
     */
    public void showKeyboard() {
        searchView.requestFocus();
    }

    public EditText getEditText() {
        return searchView;
    }
}
