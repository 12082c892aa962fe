/*
 * Builds a two-button dialog body by inflating layout_trialdialog into this LinearLayout and
 * labelling both buttons through DesignUtils.setUpperLocaleString. Every constructor runs
 * initViews, which also keeps the context that setText needs later to relabel the buttons.
 */
package com.obnevik.androiddialer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevik.androiddialer.settings.DesignUtils;

public class TrialDialogView extends LinearLayout {

    public TrialDialogView(Context context) {
        super(context);
        initViews(context);
    }

    public TrialDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public TrialDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Holds the listener most recently passed to setOnClickListener.
     */
    View.OnClickListener onClickListener;
    private Context context;

    void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_trialdialog, this);
        Button negativeButton = (Button) findViewById(R.id.negativeButton);
        Button positiveButton = (Button) findViewById(R.id.positiveButton);
        DesignUtils.setUpperLocaleString(context, negativeButton, R.string.buttonBack);
        DesignUtils.setUpperLocaleString(context, positiveButton, R.string.ok_button);
    }

    /**
     * Attaches the listener to both buttons instead of to the layout, so a listener that needs to
     * know which button was pressed has to check the clicked view's id.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        findViewById(R.id.positiveButton).setOnClickListener(onClickListener);
        findViewById(R.id.negativeButton).setOnClickListener(onClickListener);
    }

    /**
     * A title of zero or less keeps the layout's current title, while the message and both button
     * labels are always replaced. The button arguments are string resource ids, shown upper-cased.
     */
    public void setText(int title, String msg, int negButton, int posButton) {
        TextView tt = (TextView)findViewById(R.id.title);
        if (title > 0)
            tt.setText(title);
        TextView mm = (TextView)findViewById(R.id.message);
        mm.setText(msg);
        Button negativeButton = (Button) findViewById(R.id.negativeButton);
        Button positiveButton = (Button) findViewById(R.id.positiveButton);
        DesignUtils.setUpperLocaleString(context, negativeButton, negButton);
        DesignUtils.setUpperLocaleString(context, positiveButton, posButton);
    }
}
