package com.CalvoTia.arbicmix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: one button opens the full song list (playerActivity), the other the
 * favorites (FavoriteActivity), which needs at least one favorite to open.
 */
public class menuActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    public void openPlayer(View v) {
        startActivity(new Intent(this, playerActivity.class));
    }

    public void openFavorites(View v) {
        if (new TableControllerMusic(this).getAllMusics().isEmpty()) {
            Toast.makeText(this, "القائمة المفضلة فارغة", Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(new Intent(this, FavoriteActivity.class));
    }
}
