/*
 * Numeric keypad view that inflates the pin_view layout, binds its ten digit keys, backspace key
 * and pin field, and gives each key its own click listener. The listeners edit the package-private
 * pin string directly and then call updatePinDisplay, which mirrors pin into the field and reports
 * the full current value to the PinEntryListener after every key press. resetWithAnimation and
 * clearPin empty the pin without notifying the listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ln.lockapp.theapplock.R;

public class PinView extends LinearLayout {

    /**
     * Current entry, shared with the key listeners in this package; this class applies no length
     * limit to it.
     */
    String pin = "";
    private PinEntryListener pinListener;
    private Context context;
    private TextView button0, button1, button2, button3, button4,
            button5, button6, button7, button8, button9, backspaceButton;
    private EditText pinField;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //Set the layout for this
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come first so findViewById in bindViews finds the children, and the views
        // must be bound before setupClickListeners uses them.
        inflater.inflate(R.layout.pin_view, this);
        //Bind the views to variables
        bindViews();
        //Setup the click listeners
        setupClickListeners();
    }

    final String removeLastChar(String str) {
        // Null or empty input is returned unchanged, so backspace on an empty pin only triggers a
        // refresh.
        if (str != null && str.length() != 0) {
            str = str.substring(0, str.length() - 1);
        }

        return str;
    }

    private void setupClickListeners() {
        backspaceButton.setOnClickListener(new BackspaceClickListener(this));

        button1.setOnClickListener(new Digit1ClickListener(this));

        button2.setOnClickListener(new Digit2ClickListener(this));

        button3.setOnClickListener(new Digit3ClickListener(this));

        button4.setOnClickListener(new Digit4ClickListener(this));

        button5.setOnClickListener(new Digit5ClickListener(this));

        button6.setOnClickListener(new Digit6ClickListener(this));

        button7.setOnClickListener(new Digit7ClickListener(this));

        button8.setOnClickListener(new Digit8ClickListener(this));

        button9.setOnClickListener(new Digit9ClickListener(this));

        button0.setOnClickListener(new Digit0ClickListener(this));
    }

    final void updatePinDisplay() {
        pinField.setText(pin);
        if (pinListener != null) {
            // The listener gets the field's text, which equals the pin just set, so it sees the
            // whole entry after each change, backspace included.
            pinListener.onPinEntered(pinField.getText().toString());
        }
    }

    private void bindViews() {
        button1 = (TextView) findViewById(R.id.b_1);
        button2 = (TextView) findViewById(R.id.b_2);
        button3 = (TextView) findViewById(R.id.b_3);
        button4 = (TextView) findViewById(R.id.b_4);
        button5 = (TextView) findViewById(R.id.b_5);
        button6 = (TextView) findViewById(R.id.b_6);
        button7 = (TextView) findViewById(R.id.b_7);
        button8 = (TextView) findViewById(R.id.b_8);
        button9 = (TextView) findViewById(R.id.b_9);
        button0 = (TextView) findViewById(R.id.b_0);
        backspaceButton = (TextView) findViewById(R.id.b_backspace);
        pinField = (EditText) findViewById(R.id.pinField);
    }

    /**
     * Clears the entry and plays a 500 ms Swing animation on the field through YoYo; the listener
     * is not called.
     */
    public void resetWithAnimation() {
        pin = "";
        pinField.setText(pin);
        YoYo.with(Techniques.Swing)
                .duration(500)
                .playOn(pinField);
    }

    /**
     * Clears without animation; like resetWithAnimation it does not call the listener, so the
     * listener never sees the emptied value.
     */
    public void clearPin() {
        pin = "";
        pinField.setText("");
    }

    /**
     * Passing null stops notifications, since updatePinDisplay checks for a null listener.
     */
    public void setOnPINEnteredListener(PinEntryListener listener) {
        pinListener = listener;
    }
}
