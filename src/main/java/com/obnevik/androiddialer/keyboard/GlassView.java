/*
 * Image view that paints the keyboard view and then the contacts end region onto its own canvas.
 * Both views must be set before the first draw. Touches are not consumed.
 */
package com.obnevik.androiddialer.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.contacts.ContactsView;

public class GlassView extends AppCompatImageView {

    private ContactsView contactsView;
    private KbView keyboardView;
    private Paint paint = new Paint();

    public GlassView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }


    public void setKeyboardView(KbView keyboardView) {
        this.keyboardView = keyboardView;
    }

    public void setContactsView(ContactsView contactsView) {
        this.contactsView = contactsView;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        Log.i("main", "onDraw: " + params.leftMargin);
        // Requires RelativeLayout params. It copies the view's left margin into shared keyboard
        // data before the keyboard draws, so keyboard drawing can use the offset.
        KbData.offsetX = params.leftMargin;

        keyboardView.draw(canvas);
        paint.setColor(Settings.backColor);
        contactsView.drawEnd(canvas, paint);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass to the views underneath.
        return false;
    }
}
