package com.dorverel.app.common_util.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Library base of every screen: an AppCompatActivity that the app's BaseActivity builds on.
 */
public abstract class BasicActivity extends AppCompatActivity {
}
