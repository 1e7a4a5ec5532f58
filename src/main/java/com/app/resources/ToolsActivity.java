/*
 * Shows a screen where each tap on the translate button passes the typed text to
 * DictionaryLoader.translate and shows its output in the result view.
 */
package com.app.resources;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import glare.flashlight.best.flashlight.R;

/** The tools screen: translates the typed text with the dictionary. */
public class ToolsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        EditText input = findViewById(R.id.input);
        TextView result = findViewById(R.id.result);
        // The input is read when the button is clicked, not at creation, so each tap translates
        // whatever is typed at that moment.
        findViewById(R.id.translate).setOnClickListener(v -> result.setText(DictionaryLoader.translate(input.getText().toString())));
    }
}
