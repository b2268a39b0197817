/*
 * Shows the main screen, whose gallery button opens AnswerActivity through an explicit intent.
 */
package com.master44.goldendragon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.buttonGallery).setOnClickListener(v -> startActivity(new Intent(this, AnswerActivity.class)));
    }
}
